// Stands in for material3-window-size-class: a window's width and height classes (compact, medium,
// expanded), computed from its size in dp.
package androidx.compose.material3.windowsizeclass

import androidx.compose.ui.unit.DpSize

@JvmInline
value class WindowWidthSizeClass(val value: Int) {
    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)
    }
}

@JvmInline
value class WindowHeightSizeClass(val value: Int) {
    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)
    }
}

data class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass, val heightSizeClass: WindowHeightSizeClass) {
    companion object {
        /** The size class of a window of [size]. */
        fun calculateFromSize(size: DpSize) = WindowSizeClass(
            WindowWidthSizeClass(if (size.width.value < 600f) 0 else if (size.width.value < 840f) 1 else 2),
            WindowHeightSizeClass(if (size.height.value < 480f) 0 else if (size.height.value < 900f) 1 else 2),
        )
    }
}
