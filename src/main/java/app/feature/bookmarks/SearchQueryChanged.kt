package app.feature.bookmarks

import androidx.compose.runtime.MutableState
import app.places.PredictionsResultLambda
import app.tasks.TaskFailureListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

class SearchQueryChanged(
    val onQueryChange: (String) -> Unit,
    val placesClient: PlacesClient,
    val query: MutableState<String>,
    val onPredictions: (List<AutocompletePrediction>) -> Unit,
    val predictions: MutableState<List<AutocompletePrediction>>
) : (String) -> Unit {

    // Stores the query and looks up autocomplete predictions once it is longer than two characters
    override fun invoke(newQuery: String) {
        // Set before onQueryChange, so the state already holds newQuery when the callback runs.
        query.value = newQuery
        onQueryChange(newQuery)
        // At least 3 characters: "abc" queries Places, while "ab" or an empty string
        // falls through and clears the list.
        if (query.value.length > 2) {
            placesClient.findAutocompletePredictions(
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(query.value).build()
            )
                .addOnSuccessListener(PredictionsResultLambda(onPredictions, predictions, 2))
                .addOnFailureListener(TaskFailureListener(22))
            // Skips the clear, so earlier predictions stay until the new result arrives.
            return
        }
        predictions.value = emptyList()
    }
}
