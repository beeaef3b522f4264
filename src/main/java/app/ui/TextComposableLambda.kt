/*
 * Wraps a text and a modifier as a (Composer, Int) -> Unit lambda in which kind picks one of six
 * composables to render them. The chosen composable gets the stored flags and the adjusted changed
 * value, and the p2 given at call time is ignored.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feature.cards.CardUtils
import app.feature.feed.FeedScreenKt
import app.feature.onboarding.OnboardingGuidanceHelper
import app.feature.screens.AsyncUtils
import app.feature.screens.FlowUtils

class TextComposableLambda(
    val text: String,
    val modifier: Modifier,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Recompose with the caller's changed flags, forcing the lowest bit
        val changedValue = updateChangedFlags(changed or 1)
        // Kinds 0 through 4 map to fixed targets. Every other value, including negative ones,
        // falls through to FeedScreenKt.Content, so kind 7 renders the feed content.
        when (kind) {
            0 -> FlowUtils.LoadingWheel(text, modifier, p1, changedValue, flags)
            1 -> FlowUtils.OverlayLoadingWheel(text, modifier, p1, changedValue, flags)
            2 -> CardUtils.Content(text, modifier, p1, changedValue, flags)
            3 -> AsyncUtils.Content(text, modifier, p1, changedValue, flags)
            4 -> OnboardingGuidanceHelper.Content(text, modifier, p1, changedValue, flags)
            else -> FeedScreenKt.Content(text, modifier, p1, changedValue, flags)
        }
    }
}
