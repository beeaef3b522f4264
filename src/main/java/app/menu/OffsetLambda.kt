/*
 * One class serves two callbacks selected by kind, with captured holding the single value each one
 * needs. Kind 0 is a position callback. From anchor and menu bounds it finds, per axis, the middle
 * of their overlap as a fraction of the menu size, and writes that pair as a TransformOrigin into
 * the captured MutableState. Any other kind is composable content: it draws the "indicatorRipple"
 * element, clipped to the navigation bar's active indicator shape and showing indication from the
 * captured interaction source.
 */
package app.menu

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.indication
import androidx.compose.ui.graphics.TransformOrigin

class OffsetLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val anchor = p1 as f1.i_2
                val popupContent = p2 as f1.i_2
                val originState = captured as MutableState<Any?>
                // Horizontal pivot: middle of the overlap with the anchor, relative to the menu width.
                val horizontalAnchorRatio = if (popupContent.left < anchor.right) {
                    val menuRight = popupContent.right
                    val anchorLeft = anchor.left
                    // A menu lying wholly left of the anchor pivots at its right edge (1.0). A
                    // menu starting at or past the anchor's right edge falls to the outer else and
                    // pivots at 0.
                    if (menuRight <= anchorLeft) {
                        1.0f
                    } else if (popupContent.width() != 0) {
                        // Example: anchor 100..300 and menu 200..600 (width 400) give overlapStart
                        // 200 and overlap end 300. The midpoint is (300+200)/2 = 250, minus
                        // menuLeft gives 50, and 50 / 400 = 0.125. The midpoint uses integer
                        // division, so an odd sum loses its half pixel.
                        val menuLeft = popupContent.left
                        val overlapStart = maxOf(anchorLeft, menuLeft)
                        ((minOf(anchor.right, menuRight) + overlapStart) / 2 - menuLeft).toFloat() / popupContent.width()
                    } else {
                        // A zero-width menu gets 0 instead of dividing by zero.
                        0f
                    }
                } else {
                    0f
                }
                // Vertical pivot: same rule along the menu height.
                var verticalAnchorRatio = 0f
                val menuTop = popupContent.top
                val anchorBottom = anchor.bottom
                if (menuTop < anchorBottom) {
                    val menuBottom = popupContent.bottom
                    val anchorTop = anchor.top
                    if (menuBottom <= anchorTop) {
                        // The menu lies wholly above the anchor, so it pivots at its bottom edge.
                        verticalAnchorRatio = 1.0f
                    } else if (popupContent.height() != 0) {
                        val overlapStart = maxOf(anchorTop, menuTop)
                        verticalAnchorRatio =
                            ((minOf(anchorBottom, menuBottom) + overlapStart) / 2 - menuTop).toFloat() / popupContent.height()
                    }
                }
                // Replaces the state's value on every call, so the origin follows each new
                // position calculation.
                originState.value = TransformOrigin(
                    androidx.compose.ui.graphics.a_2.TransformOrigin(horizontalAnchorRatio, verticalAnchorRatio),
                )
            }
            else -> {
                // Reached for every kind except 0, with captured used as a nullable
                // MutableInteractionSource.
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of the changed flags are 2 and
                // skipping is true.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace events are emitted only while a trace is running, and the end call
                    // below pairs with this start.
                    if (isTraceInProgress()) {
                        traceEventStart("androidx.compose.material3.NavigationBarItem.<anonymous>.<anonymous> (NavigationBar.kt:238)")
                    }
                    // clip comes before indication in the modifier chain, so the ripple that
                    // indication draws is clipped to the active indicator shape.
                    z.t_2.a(
                        androidx.compose.ui.draw.a_2.clip(
                            androidx.compose.ui.layout.a_2.layoutId(m0.o_2.b, "indicatorRipple"),
                            NavigationBarTokens.ActiveIndicatorShape.value,
                        ).indication(
                            captured as MutableInteractionSource?,
                            rememberRipple(false, 0.0f, composer, 0, 7),
                        ),
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
