package app.feature.bookmarks

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Copies one location state into another and recentres the map there.
 */
class MoveCameraToLocation(
    val mapState: CameraPositionState,
    val source: MutableState<LatLng>,
    val target: MutableState<LatLng>
) : suspend (CoroutineScope) -> Unit {
    // Copies the source location into the target and centres the camera on it at zoom 17
    override suspend fun invoke(scope: CoroutineScope) {
        target.value = source.value
        // Uses source rather than target, so the camera lands on the copied point; tilt and
        // bearing 0 give a flat, north-up view.
        mapState.position = (
            CameraPosition(
                source.value,
                17f,
                0f,
                0f
            )
        )
    }
}
