// Stands in for androidx.compose.ui.text.style.
package androidx.compose.ui.text.style

/**
 * An enum here, where Compose makes TextAlign a value class.
 */
enum class TextAlign { Left, Right, Center, Justify, Start, End, Unspecified }
enum class TextOverflow { Clip, Ellipsis, Visible }
enum class ResolvedTextDirection { Ltr, Rtl }

class TextDecoration private constructor(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}
