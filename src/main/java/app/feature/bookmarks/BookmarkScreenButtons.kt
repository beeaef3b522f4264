/*
 * Holds a fixed set of composable bodies for the bookmark screens, with each instance picked by an
 * integer variant. The constructor is private, so the companion constants are the only instances.
 * Callers use one of three scope extensions: content and item branch on the variant, while invoke
 * does not.
 */
package app.feature.bookmarks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.telletia.gesturego.R
import app.ui.compose.LoadingWheel

// Shared composable bodies for the bookmark feature screens, selected by variant.
internal class BookmarkScreenButtons private constructor(
    private val variant: Int
) {
    /**
     * Draws the label for the variant inside a RowScope, such as a button's content slot. For
     * example, variant 4 shows Pick Contact, and a variant with no branch of its own, such as 10,
     * falls to the else label.
     */
    @Composable
    fun RowScope.content() {
        when (variant) {
            0 -> Text("Create Gesture")
            2 -> Text("Yes")
            3 -> Text("Cancel")
            4 -> Text("Pick Contact")
            6 -> Text("Confirm Location")
            7 -> Text("Create Gesture")
            8 -> Text("Create Gesture")
            9 -> Text("Paste from Clipboard")
            else -> Text("Create Gesture")
        }
    }

    /**
     * Draws something only for variant 1, a spacer sized by the safe drawing insets; every other
     * variant leaves the lazy item empty.
     */
    @Composable
    fun LazyItemScope.item() {
        if (variant == 1) {
            Spacer(
                Modifier.windowInsetsPadding(WindowInsets.safeDrawing)
            )
        }
    }

    /**
     * Ignores the variant and draws the localized loading text with a loading wheel centered in a
     * full-size box below an 8 dp top gap.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val loadingText: String = stringResource(R.string.feature_bookmarks_loading)
        Box(
            modifier = Modifier
                .fillMaxSize(1.0f)
                .padding(top = 8.dp)
        ) {
            LoadingWheel(loadingText, Modifier.align(Alignment.Center))
        }
    }

    /**
     * Variants 7, 8 and 10 all give the same Create Gesture label as 0 through content.
     */
    companion object {
        val createGestureButton = BookmarkScreenButtons(0)
        val yesTextButton = BookmarkScreenButtons(2)
        val cancelTextButton = BookmarkScreenButtons(3)
        val pickContactButton = BookmarkScreenButtons(4)
        val loadingIndicator = BookmarkScreenButtons(5)
        val confirmLocationButton = BookmarkScreenButtons(6)
        val settingsCreateGestureButton = BookmarkScreenButtons(7)
        val taskerCreateGestureButton = BookmarkScreenButtons(8)
        val webUrlPasteButton = BookmarkScreenButtons(9)
        val webUrlCreateGestureButton = BookmarkScreenButtons(10)
    }
}
