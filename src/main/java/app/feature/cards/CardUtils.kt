package app.feature.cards

import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

object CardUtils {
    /** [text] on a card; the composer and flags come last. */
    @JvmStatic fun Content(text: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) = Card(modifier ?: Modifier) {
        Text(text)
    }
}
