// Stands in for androidx.compose.ui.graphics.colorspace: a colour space known by its name.

package androidx.compose.ui.graphics.colorspace

open class ColorSpace(val name: String)

object ColorSpaces {
    @JvmField val Oklab = ColorSpace("Oklab")
}
