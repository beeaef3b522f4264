/*
 * One Function2 class whose integer variant picks among unrelated behaviours. Variants 0 and 1
 * only cast a String and a Boolean, and variant 7 only casts a nullable Context and Intent. Every
 * other variant treats its arguments as a Composer and change flags and draws content. The
 * companion shares instances for variants 0, 1, 3 and 7, and variant 2 feeds FeedScreen with those
 * instances plus NegateInstanceLambda and EmptyUnitLambda instances.
 */
package app.feature.foryou

import android.content.Context
import android.content.Intent
import T.A4_2
import T.Y0_2
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import feed.FeedState.Loading as EmptyFeedState
import foryou.ForYouOnboardingUiState.Loading as DefaultTopicsState
import app.feed.ui.FeedScreen
import icons.AppIcons

/**
 * Shared lambda for the "For You" screen. Variants 0 and 1 ignore a (String, Boolean) pair,
 * variant 7 ignores a (Context, Intent) pair, and variants 2 to 6 render composable content.
 */
class ForYouComposableLambda(private val variant: Int) : Function2<Any?, Any?, Unit> {
    companion object {
        @JvmField
        val noOpToggle = ForYouComposableLambda(0)

        @JvmField
        val otherNoOpToggle = ForYouComposableLambda(1)

        @JvmField
        val dragHandleContent = ForYouComposableLambda(3)

        @JvmField
        val noOpReceiver = ForYouComposableLambda(7)
    }

    private fun content(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports it may skip, the whole
        // group is skipped and no variant body runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            2 -> {
                // Each branch opens a trace section only while tracing is active and closes it
                // after its content, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.foryou.ComposableSingletons\$ForYouScreenKt.lambda-4.<anonymous> (ForYouScreen.kt:637)")
                }
                // Builds a feed with syncing off, the Loading states, no deep-linked item and
                // callbacks that do nothing; NegateInstanceLambda variants 0 to 2 accept a String
                // and return Unit, so these casts only change the static type.
                FeedScreen(
                    false, DefaultTopicsState, EmptyFeedState, null, noOpToggle,
                    (NegateInstanceLambda.ignoreString as (String) -> Unit), (NegateInstanceLambda.discardString as (String) -> Unit),
                    EmptyUnitLambda.emptyInstance, otherNoOpToggle, (NegateInstanceLambda.skipString as (String) -> Unit),
                    null, null, null, composer, 920349750, 0, 7168
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.foryou.ComposableSingletons\$GestureDrawPopupKt.lambda-2.<anonymous> (GestureDrawPopup.kt:667)")
                }
                BottomSheetHandle()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.foryou.ComposableSingletons\$GestureDrawPopupKt.lambda-6.<anonymous> (GestureDrawPopup.kt:1096)")
                }
                // The title string is resolved through the composer, then handed to A4_2.b with
                // every other argument left at zero, null or false.
                val title = stringResource(sg.telletia.gesturego.R.string.feature_foryou_app_name, composer)
                A4_2.b(
                    title, null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.foryou.ComposableSingletons\$GestureDrawPopupKt.lambda-7.<anonymous> (GestureDrawPopup.kt:1104)")
                }
                val closeIcon = AppIcons.close
                Y0_2.b(closeIcon, "Close", null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Variant 6 and any variant not matched above, other than 0, 1 and 7, end up here
                // and show the settings icon.
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.foryou.ComposableSingletons\$GestureDrawPopupKt.lambda-8.<anonymous> (GestureDrawPopup.kt:1122)")
                }
                val settingsIcon = AppIcons.settings
                Y0_2.b(settingsIcon, "Settings", null, 0L, composer, 48, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            // These variants do nothing but cast, so a wrong argument type throws
            // ClassCastException; the nullable casts of variant 7 also accept null.
            0, 1 -> {
                first as String
                second as Boolean
            }
            7 -> {
                first as Context?
                second as Intent?
            }
            else -> content(first as Composer, (second as Number).toInt())
        }
    }
}
