// Stands in for androidx.compose.ui.graphics: colours, shapes, bitmaps, matrices, transform
// origins and paths as plain values (nothing is drawn here); a Canvas is Android's.
@file:Suppress("unused")

package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

/**
 * Unlike Compose, which keeps an sRGB colour's ARGB in the high 32 bits of a ULong with
 * colour-space bits below, this keeps ARGB in the low 32 bits of a Long and stores the given value
 * as it is, so Color(0xFF000000) holds exactly 0xFF000000.
 */
@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value shr 24) and 0xff) / 255f
    val red: Float get() = ((value shr 16) and 0xff) / 255f
    val green: Float get() = ((value shr 8) and 0xff) / 255f
    val blue: Float get() = (value and 0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) =
        Color(red, green, blue, alpha)

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val DarkGray = Color(0xFF444444)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10000000000L)
    }
}

fun Color(value: ULong): Color = Color(value.toLong())
fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)
/**
 * Unlike Compose, which rounds each channel, this truncates it: 0.5f gives 127, where Compose
 * gives 128.
 */
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color = Color(
    (((alpha * 255).toInt() shl 24) or ((red * 255).toInt() shl 16) or ((green * 255).toInt() shl 8) or (blue * 255).toInt())
        .toLong() and 0xffffffffL,
)
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xff): Color =
    Color(((alpha shl 24) or (red shl 16) or (green shl 8) or blue).toLong() and 0xffffffffL)

fun Color.toArgb(): Int = value.toInt()

/** Colours stay in sRGB here: the colour as it is. */
@Suppress("UNUSED_PARAMETER")
fun Color.convert(colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Color = this

interface Shape

object RectangleShape : Shape

typealias Canvas = android.graphics.Canvas

/** A 4x4 matrix, its values column by column. */
@JvmInline
value class Matrix(val values: FloatArray = FloatArray(16).also { Matrix(it).reset() }) {
    /** The identity. */
    fun reset() {
        values.fill(0f)
        values[0] = 1f; values[5] = 1f; values[10] = 1f; values[15] = 1f
    }

    fun translate(x: Float = 0f, y: Float = 0f, z: Float = 0f) {
        for (row in 0 until 4) {
            values[12 + row] += values[row] * x + values[4 + row] * y + values[8 + row] * z
        }
    }
}

/** Sets an Android matrix from the 4x4 values. */
fun android.graphics.Matrix.setFrom(matrix: Matrix) {
    val values = matrix.values
    setValues(floatArrayOf(values[0], values[4], values[12], values[1], values[5], values[13], values[3], values[7], values[15]))
}

/** A transform origin, its two pivot fractions packed. */
@JvmInline
value class TransformOrigin(val packedValue: Long) {
    val pivotFractionX: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val pivotFractionY: Float get() = Float.fromBits(packedValue.toInt())
}

fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float) =
    TransformOrigin((pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL))

fun android.graphics.RectF.toComposeRect(): Rect = Rect(left, top, right, bottom)

interface ImageBitmap {
    val bitmap: Bitmap
}

class AndroidImageBitmap(override val bitmap: Bitmap) : ImageBitmap

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)
fun ImageBitmap.asAndroidBitmap(): Bitmap = bitmap

open class Brush

class SolidColor(val value: Color) : Brush()

class ColorFilter

enum class StrokeCap { Butt, Round, Square }
enum class StrokeJoin { Miter, Round, Bevel }
enum class PathOperation { Difference, Intersect, Union, Xor, ReverseDifference }

/** A path kept as an Android path. */
class Path {
    val path = android.graphics.Path()
    fun moveTo(x: Float, y: Float) = path.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
    fun quadraticBezierTo(x1: Float, y1: Float, x2: Float, y2: Float) = path.quadTo(x1, y1, x2, y2)
    fun close() = path.close()
    fun reset() = path.reset()
    fun addRect(rect: Rect) = path.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CW)
    fun addRoundRect(roundRect: RoundRect) = path.addRoundRect(
        roundRect.left, roundRect.top, roundRect.right, roundRect.bottom,
        floatArrayOf(
            roundRect.topLeftCornerRadius.x, roundRect.topLeftCornerRadius.y, roundRect.topRightCornerRadius.x,
            roundRect.topRightCornerRadius.y, roundRect.bottomRightCornerRadius.x, roundRect.bottomRightCornerRadius.y,
            roundRect.bottomLeftCornerRadius.x, roundRect.bottomLeftCornerRadius.y,
        ),
        android.graphics.Path.Direction.CW,
    )
    fun op(path1: Path, path2: Path, operation: PathOperation): Boolean = path.op(
        path1.path, path2.path,
        when (operation) {
            PathOperation.Difference -> android.graphics.Path.Op.DIFFERENCE
            PathOperation.Intersect -> android.graphics.Path.Op.INTERSECT
            PathOperation.Union -> android.graphics.Path.Op.UNION
            PathOperation.Xor -> android.graphics.Path.Op.XOR
            PathOperation.ReverseDifference -> android.graphics.Path.Op.REVERSE_DIFFERENCE
        },
    )
}

class GraphicsLayerScope {
    var alpha: Float = 1f
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var rotationZ: Float = 0f
    var shape: Shape = RectangleShape
    var clip: Boolean = false
}

/**
 * Unlike Compose, no graphics layer is added: the block never runs and the modifier comes back
 * unchanged, and the overload below ignores its arguments too.
 */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this
fun Modifier.graphicsLayer(alpha: Float = 1f, scaleX: Float = 1f, scaleY: Float = 1f): Modifier = this
