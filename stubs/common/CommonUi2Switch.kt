// Stands in for material3's IconButton and kotlinx.coroutines' Channel(capacity) in their compiled
// form (CommonKt), and maps-compose's Marker in its compiled form (MapMarkerKt).
@file:Suppress("UNCHECKED_CAST", "unused")

package common

import androidx.compose.ui.Modifier
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.channels.Channel

object CommonKt {
    /** IconButton(onClick, modifier, enabled, content); default bit 4 leaves enabled at true. */
    @JvmStatic fun iconButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int) =
        androidx.compose.material3.IconButton({ onClick() }, modifier as? Modifier ?: Modifier, enabled || (default and 4) != 0) {
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }

    @JvmStatic fun channel(capacity: Int, onBufferOverflow: Any?, default: Int): Channel<Any?> = Channel(capacity)
}

object MapMarkerKt {
    /** Marker(state, ..., title, ...); only the state and title show here. */
    @JvmStatic fun marker(
        state: MarkerState, contentDescription: String?, alpha: Float, anchor: Long, draggable: Boolean, flat: Boolean, icon: Any?,
        infoWindowAnchor: Long, rotation: Float, snippet: String?, tag: Any?, title: String?, visible: Boolean, zIndex: Float,
        onClick: Any?, onInfoWindowClick: Any?, onInfoWindowClose: Any?, onInfoWindowLongClick: Any?,
        composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = Marker(state, title)
}
