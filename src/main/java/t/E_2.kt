/*
 * Maps one argument to one result, with kind choosing the conversion: Boolean pass-through, color
 * to a four-component vector, a color-space converter, TransformOrigin to and from a two-component
 * vector, spring spec selection, a packed value reset to zero, or a size-based offset. Kind 3
 * builds its converter from the shared kind 2 instance, toVector4. Each kind casts its argument to
 * the type it expects, so an argument of the wrong type throws.
 */
package t

import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.ColorFromVector
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.graphics.TransformOrigin

class E_2(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Integer division truncates toward zero, so size 7 gives -3 for kinds 11 and 12, while kinds
     * 8 and 10 give 0.
     */
    private fun offset(size: Int): Int? = when (kind) {
        8, 10 -> 0
        in 11 .. 12 -> -size / 2
        else -> -size / 2
    }

    override fun invoke(
        p1: Any?,
    ): Any? {
        val zero = IntSize(0, 0).packedValue
        return when (kind) {
            0, 1 -> p1 as Boolean
            2 -> {
                // The value is converted to Oklab before its four components are read.
                val converted = t0.x_2.convert((p1 as t0.x_2).value, ColorSpaces.Oklab)
                val firstComponent = t0.x_2.getRed(converted)
                val secondComponent = t0.x_2.getGreen(converted)
                val thirdComponent = t0.x_2.getBlue(converted)
                val fourthComponent = t0.x_2.getAlpha(converted)
                // The fourth component goes first; keep this order if the AnimationVector4D arguments change.
                AnimationVector4D(fourthComponent, firstComponent, secondComponent, thirdComponent)
            }

            3 -> {
                val space = p1 as ColorSpace
                val backConverter = ColorFromVector(space)
                TwoWayConverter(toVector4, backConverter)
            }

            4 -> {
                // Kind 4 splits the packed value into the two parts of an AnimationVector2D; kind 5 packs v1 and
                // v2 back.
                val packed = (p1 as TransformOrigin).packedValue
                // v1 gets the X pivot fraction and v2 the Y one, the order kind 5 reads them back
                // in, so kind 4 followed by kind 5 returns the same origin.
                AnimationVector2D(TransformOrigin(packed).pivotFractionX, TransformOrigin(packed).pivotFractionY)
            }

            5 -> {
                val vector = p1 as AnimationVector2D
                val packed = androidx.compose.ui.graphics.a_2.TransformOrigin(vector.v1, vector.v2)
                TransformOrigin(packed)
            }

            6 -> {
                val input = p1 as Segment
                // Inside this branch kind is 6, so the first case is the one taken.
                val spec: SpringSpec<Any?> = when (kind) {
                    6 -> u.f_2.j(0.0f, null, 7)
                    else -> androidx.compose.animation.a_2.c
                }
                spec
            }

            7, 9 -> {
                // The input is cast and read, but the result is always built from zero, so every
                // valid input maps to the zero value.
                val current = (p1 as f1.j_2).packedValue
                f1.j_2(zero)
            }

            8, 10, 11, 12 -> offset((p1 as Number).toInt())

            else -> {
                val input = p1 as Segment
                val spec: SpringSpec<Any?> = when (kind) {
                    // Kind is never 6 here, so every kind without its own branch, including 13 for
                    // fallbackSpec, returns androidx.compose.animation.a_2.c.
                    6 -> u.f_2.j(0.0f, null, 7)
                    else -> androidx.compose.animation.a_2.c
                }
                spec
            }
        }
    }

    companion object {
        val booleanIdentity = E_2(0)

        val otherBooleanIdentity = E_2(1)

        val toVector4 = E_2(2)

        val converterFactory = E_2(3)

        val toVector2 = E_2(4)

        val fromVector2 = E_2(5)

        val defaultSpec = E_2(6)

        val toZero = E_2(7)

        val zeroOffset = E_2(8)

        val otherToZero = E_2(9)

        val otherZeroOffset = E_2(10)

        val fallbackSpec = E_2(13)
    }
}
