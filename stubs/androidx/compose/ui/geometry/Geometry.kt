// Stands in for androidx.compose.ui.geometry: offsets, sizes and rectangles as plain values; an
// offset and a size are packed in a Long as in Compose.
@file:Suppress("unused")

package androidx.compose.ui.geometry

@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = java.lang.Float.intBitsToFloat((packedValue shr 32).toInt())
    val y: Float get() = java.lang.Float.intBitsToFloat(packedValue.toInt())
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    operator fun times(factor: Float) = Offset(x * factor, y * factor)
    fun getDistance(): Float = kotlin.math.sqrt(x * x + y * y)
    /**
     * Unlike Compose, which rounds each coordinate to one decimal and prints Offset.Unspecified
     * for the unspecified value, this prints the raw floats.
     */
    override fun toString() = "Offset($x, $y)"

    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}

fun Offset(x: Float, y: Float) = Offset(
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL),
)

@JvmInline
value class Size(val packedValue: Long) {
    val width: Float get() = java.lang.Float.intBitsToFloat((packedValue shr 32).toInt())
    val height: Float get() = java.lang.Float.intBitsToFloat(packedValue.toInt())
    // Unlike Compose, which takes the smaller of the absolute width and height, this compares the
    // signed values.
    val minDimension: Float get() = minOf(width, height)
    val center: Offset get() = Offset(width / 2, height / 2)
    override fun toString() = "Size($width, $height)"

    companion object {
        val Zero = Size(0f, 0f)
    }
}

fun Size(width: Float, height: Float) = Size(
    (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL),
)

fun Size.toRect(): Rect = Rect(0f, 0f, width, height)

data class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val center: Offset get() = Offset((left + right) / 2, (top + bottom) / 2)
    val size: Size get() = Size(width, height)
    fun contains(offset: Offset) = offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
    fun overlaps(other: Rect) = left < other.right && other.left < right && top < other.bottom && other.top < bottom
    fun intersects(other: Rect) = overlaps(other)
    fun center(): Offset = center
}

data class CornerRadius(val x: Float, val y: Float = x) {
    companion object {
        val Zero = CornerRadius(0f)
    }
}

data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: CornerRadius = CornerRadius.Zero,
    val topRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomLeftCornerRadius: CornerRadius = CornerRadius.Zero,
) {
    constructor(rect: Rect, radiusX: Float, radiusY: Float) :
        this(rect.left, rect.top, rect.right, rect.bottom, CornerRadius(radiusX, radiusY), CornerRadius(radiusX, radiusY),
            CornerRadius(radiusX, radiusY), CornerRadius(radiusX, radiusY))
}
