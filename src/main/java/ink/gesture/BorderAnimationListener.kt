/*
 * Turns each animation frame's float into a stroke alpha (0.5 gives 127) and redraws the border's
 * 10-pixel stroke in one fixed colour.
 */
package ink.gesture

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

class BorderAnimationListener(private val border: GradientDrawable) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val alpha = (255 * value).toInt()
        border.setStroke(10, Color.argb(alpha, 255, 165, 0))
    }
}
