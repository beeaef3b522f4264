package app.ui2

import androidx.compose.runtime.currentComposer

/** A dropdown item's text: hands on to SwitchLambda (kind 21 shows an autocomplete prediction's full text, cut to 80 characters). */
class PredictionTextLambda(private val value: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        SwitchLambda(value, kind).invoke(currentComposer, 0)
    }
}
