// Stands in for androidx.compose.ui.text.font.
// Stands in for androidx.compose.ui.text.font's FontSynthesis.

package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) {
    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)

        // Normal and SemiBold under their compiled names.
        val v: FontWeight get() = Normal
        val x: FontWeight get() = SemiBold
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    val a: Int get() = value

    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

open class FontFamily {
    companion object {
        val Default = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
        val Monospace = FontFamily()
    }
}

@JvmInline
value class FontSynthesis(val value: Int)
