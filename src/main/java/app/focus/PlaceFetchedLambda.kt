/*
 * Handles a fetched place only when it has coordinates. It hides the keyboard, jumps the map
 * camera onto the place and then hands the place to the callback.
 */
package app.focus

import com.google.maps.android.compose.CameraPositionState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse

/** A fetched place (kind 24): the keyboard hides, the camera moves to it and [onPlace] gets it. */
class PlaceFetchedLambda(
    private val inputController: SoftwareKeyboardController,
    private val mapState: CameraPositionState,
    private val onPlace: (Place) -> Unit,
    private val kind: Int
) : (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        // A place without latLng is dropped whole: the keyboard stays, the camera stays and
        // onPlace is never called.
        val latLng = response.place.latLng ?: return
        inputController.hide()
        // Zoom 17 with no tilt and no bearing. The position is set directly, so the camera jumps
        // there rather than animating.
        mapState.position = CameraPosition(latLng, 17f, 0f, 0f)
        onPlace(response.place)
    }
}
