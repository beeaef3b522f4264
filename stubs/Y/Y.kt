// Stands in for material3's window size classes under their shortened names in package Y.
package Y

/** WindowSizeClass: [a] the width class, [b] the height class (0 compact, 1 medium, 2 expanded). */
data class c_2(@JvmField val a: Int, @JvmField val b: Int) {
    companion object {
        /** The size class of a window [widthDp] by [heightDp] wide. */
        @JvmStatic fun calculate(widthDp: Float, heightDp: Float) = c_2(
            if (widthDp < 600f) 0 else if (widthDp < 840f) 1 else 2,
            if (heightDp < 480f) 0 else if (heightDp < 900f) 1 else 2,
        )
    }
}

/** WindowWidthSizeClass equality. */
object e_2 {
    @JvmStatic fun a(first: Int, second: Int): Boolean = first == second
}
