/*
 * Handles a click on an autocomplete prediction. It writes the prediction's full text into the
 * query state, reports it through onSelected, and empties the prediction list so the dropdown
 * shows nothing. It then asks Places for the place's coordinates, requesting only LAT_LNG, and
 * hands the fetched place to PlaceFetchedLambda with the keyboard controller, camera state and
 * onPlace.
 */
package app.feature.bookmarks

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.focus.PlaceFetchedLambda
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient

class PredictionSelected(
    val prediction: AutocompletePrediction,
    val onSelected: (String) -> Unit,
    val placesClient: PlacesClient,
    val query: MutableState<String>,
    val predictions: MutableState<List<AutocompletePrediction>>,
    val keyboardController: SoftwareKeyboardController,
    val mapState: CameraPositionState,
    val onPlace: (Place) -> Unit
) : () -> Unit {
    // Takes over the chosen prediction as query, clears the list and fetches the place's coordinates
    override fun invoke() {
        query.value = prediction.getFullText(null).toString()
        // onSelected reads query.value after the write above, so it gets the same full text.
        onSelected(query.value)
        predictions.value = emptyList()
        placesClient.fetchPlace(
            FetchPlaceRequest.newInstance(
                prediction.placeId,
                listOf(Place.Field.LAT_LNG)
            )
        ).addOnSuccessListener(
            PlaceFetchedLambda(keyboardController, mapState, onPlace, 24)
        )
    }
}
