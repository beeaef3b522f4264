// Stands in for maps-compose: the map draws no tiles; it runs its content (markers as text) and a
// click on it is a map click at the camera's target. Marker also takes the composable lambda's
// arguments (composer, changed flags, defaults); only the state and title show here.
package com.google.maps.android.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    private val state: MutableState<CameraPosition> = mutableStateOf(position)
    var position: CameraPosition
        get() = state.value
        set(value) { state.value = value }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

data class MapUiSettings(val myLocationButtonEnabled: Boolean = true, val zoomControlsEnabled: Boolean = true)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng = position
}

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: (LatLng) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Column(modifier.clickable { onMapClick(cameraPositionState.position.target) }) { content() }
}

@Composable
fun Marker(state: MarkerState, title: String? = null) {
    Text(title ?: "${state.position.latitude}, ${state.position.longitude}")
}

@Suppress("UNUSED_PARAMETER")
fun Marker(
    state: MarkerState, contentDescription: String?, alpha: Float, anchor: Long, draggable: Boolean, flat: Boolean, icon: Any?,
    infoWindowAnchor: Long, rotation: Float, snippet: String?, tag: Any?, title: String?, visible: Boolean, zIndex: Float,
    onClick: Any?, onInfoWindowClick: Any?, onInfoWindowClose: Any?, onInfoWindowLongClick: Any?,
    composer: Any?, changed: Int, changed1: Int, default: Int,
) = Marker(state, title)
