/*
 * Adapts a fixed list of shortcuts for a lazy list: renderItem turns one index into a
 * launcher-info dropdown for that shortcut, and every row shares the same view model, click
 * handler and name state.
 */
package app.feature.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.shortcuts.ActivityShortcuts

class LauncherInfoItemContent(
    private val kind: Int,
    private val items: List<ActivityShortcuts>,
    private val viewModel: GestureEditorViewModel,
    private val onClick: (ActivityShortcuts) -> Unit,
    private val nameState: State<String>
) {
    /**
     * Every kind renders the same dropdown. index must be within items, and reading
     * nameState.value recomposes on name changes.
     */
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // With kind 0 or any other value, such as 7, the same four arguments go to
        // LauncherInfoDropDown in the same order.
        when (kind) {
            0 -> LauncherInfoDropDown(
                items[index],
                viewModel,
                onClick,
                nameState.value
            )
            else -> LauncherInfoDropDown(
                items[index],
                viewModel,
                onClick,
                nameState.value
            )
        }
    }
}
