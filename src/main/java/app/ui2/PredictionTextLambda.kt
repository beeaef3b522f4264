package app.ui2

import androidx.compose.material3.Text
import com.google.android.libraries.places.api.model.AutocompletePrediction

/** A dropdown item's text: kind 21 shows an autocomplete prediction's full text. */
class PredictionTextLambda(private val value: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> Text((value as AutocompletePrediction).getFullText(null).toString())
        }
    }
}
