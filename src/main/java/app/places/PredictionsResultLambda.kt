/*
 * Publishes autocomplete predictions into Compose state and then passes the same list to a
 * callback.
 */
package app.places

import androidx.compose.runtime.MutableState
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/** Autocomplete's answer: the predictions go into [predictions] and to [onPredictions]. */
class PredictionsResultLambda(
    private val onPredictions: (List<AutocompletePrediction>) -> Unit,
    private val predictions: MutableState<List<AutocompletePrediction>>,
    private val kind: Int
) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        // The state is written first, so predictions already holds the new list when onPredictions
        // runs.
        predictions.value = response.autocompletePredictions
        onPredictions(response.autocompletePredictions)
    }
}
