// Stands in for material3's token constants under their shortened names in package X (dp values).
@file:Suppress("ClassName")

package X

/** Snackbar sizes: [f] one-line and [g] two-line container height. */
object w_2 {
    @JvmField val f: Float = 48f
    @JvmField val g: Float = 68f
}
