/*
 * Groups optional fade, slide, size-change and scale settings with a hold flag and an effects map,
 * each defaulting to null, false or empty.
 */
package app.ui2

import androidx.compose.animation.ChangeSize
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale

data class TransitionData(

    val fade: Fade? = null,

    val slide: SlideData? = null,

    val changeSize: ChangeSize? = null,

    val scale: Scale? = null,

    val hold: Boolean = false,

    val effectsMap: Map<Any?, Any?> = emptyMap()
)
