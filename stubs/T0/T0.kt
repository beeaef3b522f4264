// Stands in for androidx.compose.ui.text's TextRange on packed values (J_2) and TextStyle (K_2)
// under their names in T0.
@file:Suppress("ClassName", "unused")

package T0

import androidx.compose.ui.text.TextRange

object J_2 {
    @JvmStatic fun TextRange(start: Int, end: Int): Long = androidx.compose.ui.text.TextRange(start, end).packedValue
    @JvmStatic fun equals(first: Long, second: Long): Boolean = first == second
    @JvmStatic fun getMin(range: Long): Int = TextRange(range).min
    @JvmStatic fun getMax(range: Long): Int = TextRange(range).max
}

typealias K_2 = androidx.compose.ui.text.TextStyle
