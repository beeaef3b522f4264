/*
 * One Function1 class whose integer variant selects a small behaviour, with shared instances held
 * in the companion. The variants cover String sinks that return Unit, integer offset functions, a
 * list-entry key getter, a constant null, a slide-and-fade content transform and an InkGestureView
 * reset. The transform variant reuses offset instances 9 and 10 as its slide offsets.
 */
package app.feature.foryou

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.news.model.ListEntry
import ink.gesture.InkGestureView
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope

class NegateInstanceLambda(private val variant: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val ignoreString = NegateInstanceLambda(0)

        @JvmField
        val discardString = NegateInstanceLambda(1)

        @JvmField
        val skipString = NegateInstanceLambda(2)

        @JvmField
        val negateValue = NegateInstanceLambda(3)

        @JvmField
        val negateAmount = NegateInstanceLambda(4)

        @JvmField
        val entryKey = NegateInstanceLambda(5)

        @JvmField
        val nullResult = NegateInstanceLambda(6)

        @JvmField
        val halveNegativeValue = NegateInstanceLambda(7)

        @JvmField
        val halveNegativeAmount = NegateInstanceLambda(8)

        @JvmField
        val slideInOffset = NegateInstanceLambda(9)

        @JvmField
        val slideOutOffset = NegateInstanceLambda(10)

        @JvmField
        val slideFadeTransition = NegateInstanceLambda(11)

        @JvmField
        val negateOffset = NegateInstanceLambda(12)

        @JvmField
        val negateSize = NegateInstanceLambda(13)

        @JvmField
        val resetView = NegateInstanceLambda(14)
    }

    /**
     * Variant 9 returns value unchanged, while 7 and 8 negate and then halve with truncation, so 5
     * gives -2. Every other variant negates, and Int.MIN_VALUE negates to itself.
     */
    private fun offset(value: Int): Int = when (variant) {
        3 -> -value
        4 -> -value
        7 -> -value / 2
        8 -> -value / 2
        9 -> value
        10 -> -value
        12 -> -value
        else -> -value
    }

    /**
     * Wrong argument types throw ClassCastException; variant 14 and any unlisted variant fall to
     * the final branch and reset the view.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0, 1, 2 -> {
            value as String
            Unit
        }
        3, 4, 7, 8, 9, 10, 12, 13 -> offset((value as Number).toInt())
        5 -> (value as ListEntry).item.key
        6 -> null
        // slideInOffset returns the full height, so content enters from below, and slideOutOffset
        // returns minus the height, so it leaves upward.
        11 -> {
            value as AnimatedContentTransitionScope<*>
            // Slide in with fade in, slide out with fade out.
            val enter = slideInVertically(slideInOffset).plus(fadeIn(null, 3))
            val exit = slideOutVertically(slideOutOffset).plus(fadeOut(null, 3))
            ContentTransform(enter, exit, 0.0f, 12)
        }
        else -> {
            (value as InkGestureView).reset()
            Unit
        }
    }
}
