// Stands in for androidx.compose.ui.graphics.colorspace under its shortened names in u0.
@file:Suppress("ClassName")

package u0

/** ColorSpace. */
open class d_2(val name: String)

/** The colour spaces: [t] Oklab. */
object e_2 {
    @JvmField val t = d_2("Oklab")
}
