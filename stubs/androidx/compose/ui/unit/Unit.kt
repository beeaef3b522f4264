// Stands in for androidx.compose.ui.unit: sizes and units are kept as plain numbers (nothing is
// laid out in pixels here); Constraints, IntOffset, IntSize, DpOffset and Velocity are packed in a
// Long as in Compose.
@file:Suppress("unused")

package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)

    companion object {
        val Hairline = Dp(0f)
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/**
 * Only the number is kept here, where Compose's TextUnit also packs whether the unit is sp or em.
 */
@JvmInline
value class TextUnit(val value: Float) {
    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

/** A dp offset, its x and y packed as two floats. */
@JvmInline
value class DpOffset(val packedValue: Long) {
    val x: Dp get() = Dp(Float.fromBits((packedValue shr 32).toInt()))
    val y: Dp get() = Dp(Float.fromBits(packedValue.toInt()))
    override fun toString() = "(${x.value}.dp, ${y.value}.dp)"
}

fun DpOffset(x: Dp, y: Dp) = DpOffset((x.value.toRawBits().toLong() shl 32) or (y.value.toRawBits().toLong() and 0xffffffffL))

data class DpSize(val width: Dp, val height: Dp)

/**
 * An open class here, where Compose's Density is an interface.
 */
open class Density(val density: Float, val fontScale: Float = 1f) {
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(value * density)
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)

    /** roundToPx of a dp value given as its float. */
    fun roundToPx(dp: Float): Int = Math.round(dp * density)
}

enum class LayoutDirection { Ltr, Rtl }

@JvmInline
value class IntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()
    operator fun plus(other: IntOffset) = IntOffset(x + other.x, y + other.y)

    companion object {
        val Zero = IntOffset(0, 0)
    }
}

fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))

@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()

    companion object {
        val Zero = IntSize(0)
    }
}

fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

fun IntSize.toSize(): androidx.compose.ui.geometry.Size = androidx.compose.ui.geometry.Size(width.toFloat(), height.toFloat())

/** Constraints, packed 16 bits each: min width, max width, min height, max height (0xffff is infinite). */
@JvmInline
value class Constraints(val value: Long) {
    val minWidth: Int get() = field(0)
    val maxWidth: Int get() = field(1)
    val minHeight: Int get() = field(2)
    val maxHeight: Int get() = field(3)

    private fun field(index: Int): Int = ((value shr (16 * (3 - index))) and 0xffff).toInt().let { if (it == INF) Infinity else it }

    fun copy(minWidth: Int = this.minWidth, maxWidth: Int = this.maxWidth, minHeight: Int = this.minHeight, maxHeight: Int = this.maxHeight) =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    companion object {
        const val Infinity = Int.MAX_VALUE
        private const val INF = 0xffff
    }
}

fun Constraints(minWidth: Int = 0, maxWidth: Int = Constraints.Infinity, minHeight: Int = 0, maxHeight: Int = Constraints.Infinity): Constraints {
    // Each bound is capped at 0xffff, so any bound of 65535 or more, such as a max width of 70000,
    // reads back as Infinity. Compose instead packs the four bounds in varying bit widths and
    // throws for a size it cannot hold.
    fun pack(value: Int) = minOf(value, 0xffff).toLong()
    return Constraints((pack(minWidth) shl 48) or (pack(maxWidth) shl 32) or (pack(minHeight) shl 16) or pack(maxHeight))
}

/** A velocity, its x and y packed as two floats. */
@JvmInline
value class Velocity(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())
    operator fun minus(other: Velocity) = Velocity(x - other.x, y - other.y)

    companion object {
        val Zero = Velocity(0f, 0f)
    }
}

fun Velocity(x: Float, y: Float) = Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
