/*
 * Lists the current autocomplete predictions as dropdown menu items. A click on an item runs
 * PredictionSelected, which takes over that prediction's text and fetches its place. The list is
 * read from the predictions state during composition, so replacing that state's value redraws the
 * menu, and an empty list draws no items.
 */
package app.feature.bookmarks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui2.PredictionTextLambda
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

class PredictionDropdownContent(
    val predictions: MutableState<List<AutocompletePrediction>>,
    val onSelected: (String) -> Unit,
    val placesClient: PlacesClient,
    val mapState: CameraPositionState,
    val onPlace: (Place) -> Unit,
    val keyboardController: SoftwareKeyboardController,
    val query: MutableState<String>
) {

    // One dropdown item per autocomplete prediction
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        predictions.value
            .forEach { prediction ->
                DropdownMenuItem(
                    text = PredictionTextLambda(prediction, 21),
                    onClick = remember(prediction, onSelected, placesClient, mapState, onPlace, keyboardController) {
                        // The handler is rebuilt only when the prediction or one of the listed
                        // callbacks and clients changes. Query and predictions are passed as state
                        // holders, so their current values are read at click time.
                        PredictionSelected(
                            prediction,
                            onSelected,
                            placesClient,
                            query,
                            predictions,
                            keyboardController,
                            mapState,
                            onPlace
                        )
                    }
                )
            }
    }
}
