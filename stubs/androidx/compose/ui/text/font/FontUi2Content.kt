// Stands in for androidx.compose.ui.text.font's FontSynthesis.
package androidx.compose.ui.text.font

@JvmInline
value class FontSynthesis(val value: Int) {
    val a: Int get() = value
}
