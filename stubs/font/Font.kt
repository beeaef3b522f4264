// Stands in for androidx.compose.ui.text.font's FontWeight constants, FontStyle and FontSynthesis
// under their names in font.

package font

import androidx.compose.ui.text.font.FontWeight

typealias FontStyleValue = androidx.compose.ui.text.font.FontStyle
typealias FontSynthesisValue = androidx.compose.ui.text.font.FontSynthesis

object FontWeightValue {
    @JvmField val NORMAL: FontWeight = FontWeight.Normal
}
