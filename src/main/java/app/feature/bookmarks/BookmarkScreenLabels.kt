/*
 * Chooses one small composable by an integer variant, such as a title icon, a hint icon, an alert
 * text or a search hint, and draws it when the instance is invoked like a function. The
 * constructor is private, so the companion constants are the only instances.
 */
package app.feature.bookmarks

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.AppIcons
import sg.telletia.gesturego.R

internal class BookmarkScreenLabels private constructor(
    private val variant: Int
) {
    /**
     * Variants 3 and 4 both use the select-actions string as the icon's content description and
     * tint the icon with the theme's onSurface color. A variant with no branch, such as 9, falls
     * to the URL text.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            // Intentionally empty content.
            0 -> Unit
            1 -> LoadingState()
            2 -> EmptyState()
            3 -> Icon(
                AppIcons.ChooseActionTitle,
                stringResource(R.string.feature_bookmarks_select_actions),
                tint = MaterialTheme.colorScheme.onSurface
            )
            4 -> Icon(
                AppIcons.ChooseActionHint,
                stringResource(R.string.feature_bookmarks_select_actions),
                tint = MaterialTheme.colorScheme.onSurface
            )
            5 -> Text("Alert")
            6 -> Text("You need to allow contact permissions to use this feature. Do you want to allow it now?")
            7 -> Text(stringResource(R.string.feature_bookmarks_search_for_a_place))
            8 -> Icon(AppIcons.ClearText, "Clear text")
            else -> Text("URL")
        }
    }

    companion object {
        val emptyBookmarksContent = BookmarkScreenLabels(0)
        val chooseActionTitle = BookmarkScreenLabels(3)
        val chooseActionHint = BookmarkScreenLabels(4)
        val contactPickerAlert = BookmarkScreenLabels(5)
        val contactPermissionMessage = BookmarkScreenLabels(6)
        val locationSearchHint = BookmarkScreenLabels(7)
        val locationClearIcon = BookmarkScreenLabels(8)
        val webUrlLabel = BookmarkScreenLabels(9)
    }
}
