/*
 * Measures and places a snackbar's text, an optional action and an optional dismiss action in one
 * row. Children are found by layout id. The actions are measured first with the incoming
 * constraints, and the text then gets the width they leave. The text's baselines choose between
 * two layouts: single-line, which centers the text, and multi-line, which puts the first baseline
 * a fixed distance from the top. The actions sit at the right edge, with the dismiss action
 * outermost, and OneRowSnackbarPlacement places everything.
 */
package app.menu

import androidx.compose.material3.OneRowSnackbarPlacement
import T.T3_2
import androidx.compose.material3.tokens.SnackbarTokens
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline

class SnackbarMeasurePolicy : MeasurePolicy {
    override fun measure(scope: I0.V_2, measurables: List<*>, constraints: Long): I0.U_2 {
        // The snackbar always takes this width, even when its content is narrower.
        val containerWidth = minOf(f1.a_2.maxWidth(constraints), scope.roundToPx(T3_2.a))
        // Each action is optional, and a missing one counts as 0 wide and 0 high below.
        val action = (measurables.firstOrNull { androidx.compose.ui.layout.a_2.getLayoutId(it as I0.S_2) == "action" } as I0.S_2?)
            ?.measure(constraints)
        val dismissAction = (measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.getLayoutId(it as I0.S_2) == "dismissAction"
        } as I0.S_2?)?.measure(constraints)
        val actionWidth = action?.width ?: 0
        val actionHeight = action?.height ?: 0
        val dismissActionWidth = dismissAction?.width ?: 0
        val dismissActionHeight = dismissAction?.height ?: 0
        // The text gets what is left after the actions, but never less than the minimum width.
        val textMaxWidth = (
            containerWidth -
                actionWidth -
                dismissActionWidth -
                if (dismissActionWidth == 0) {
                    // With no dismiss action, T3_2.g in pixels is also held back from the text.
                    scope.roundToPx(T3_2.g)
                } else {
                    0
                }
            ).coerceAtLeast(f1.a_2.minWidth(constraints))
        // The text child is required, since first throws if none matches. Example: container 600,
        // action 120 and dismiss 48 leave 432 for the text.
        val text = (measurables.first { androidx.compose.ui.layout.a_2.getLayoutId(it as I0.S_2) == "text" } as I0.S_2)
            .measure(f1.a_2.copy(constraints, 0, textMaxWidth, 0, 0, 9))
        val firstBaseline = text.get(FirstBaseline)
        // A missing baseline reads as Int.MIN_VALUE, and require then throws
        // IllegalArgumentException.
        require(firstBaseline != Int.MIN_VALUE) { "No baselines for text" }
        val lastBaseline = text.get(LastBaseline)
        require(lastBaseline != Int.MIN_VALUE) { "No baselines for text" }
        // Equal first and last baselines are taken to mean a single line of text.
        val hasOneLine = firstBaseline == lastBaseline
        // Example: width 600, dismiss 48 and action 120 place the dismiss action at 552 and the
        // action at 432. Without a dismiss action, the action ends at the right edge.
        val dismissActionX = containerWidth - dismissActionWidth
        val actionX = dismissActionX - actionWidth
        val containerHeight: Int
        val textTop: Int
        val actionTop: Int
        if (hasOneLine) {
            containerHeight = maxOf(
                scope.roundToPx(SnackbarTokens.SingleLineContainerHeight),
                maxOf(actionHeight, dismissActionHeight),
            )
            // Example: height 48 and text height 20 give textTop 14. With text baseline 15 and
            // action baseline 22, the action top is 15 + 14 - 22 = 7. An action without a baseline
            // gets 0.
            textTop = (containerHeight - text.height) / 2
            // Aligns the action's first baseline with the text's.
            actionTop = action?.get(FirstBaseline)
                ?.takeIf { it != Int.MIN_VALUE }
                ?.let { firstBaseline + textTop - it }
                ?: 0
        } else {
            // Puts the text's first baseline T3_2.b pixels below the top. The height then grows if
            // the text needs more.
            textTop = scope.roundToPx(T3_2.b) - firstBaseline
            containerHeight = maxOf(
                scope.roundToPx(SnackbarTokens.TwoLinesContainerHeight),
                text.height + textTop,
            )
            // In the multi-line layout the action is centered vertically instead of
            // baseline-aligned.
            actionTop = if (action != null) (containerHeight - action.height) / 2 else 0
        }
        // The dismiss action is centered vertically in both layouts.
        val dismissTop = if (dismissAction != null) (containerHeight - dismissAction.height) / 2 else 0
        // No alignment lines are exported.
        return scope.layout(
            containerWidth,
            containerHeight,
            emptyMap<Any?, Any?>(),
            OneRowSnackbarPlacement(text, textTop, dismissAction, dismissActionX, dismissTop, action, actionX, actionTop),
        )
    }
}
