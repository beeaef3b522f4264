/*
 * Renders SearchResultScreenServerless in a ComponentActivity, idles the main looper so
 * composition and layout run, and reads the shown texts. With no results, the loaded state picks
 * between the loading shimmer, which shows no text, and the empty message. A card whose image data
 * cannot be decoded must still show its title.
 */
package app.lens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.texts

@RunWith(RobolectricTestRunner::class)
class SearchResultScreenTest {
    /**
     * One activity per test instance; each setContent replaces the previous composition.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun shownWithNoResults(loaded: Boolean): List<String> {
        // The loaded state is fixed for this render, so each call shows one of the two empty-list
        // states.
        activity.setContent { SearchResultScreenServerless(emptyList(), false, mutableStateOf(loaded)) }
        ShadowLooper.idleMainLooper()
        return texts(activity.window.decorView)
    }

    @Test
    fun noResults_showTheShimmerWhileLoading_thenTheEmptyMessage() {
        assertEquals(emptyList<String>(), shownWithNoResults(loaded = false))
        assertEquals(listOf("No results found"), shownWithNoResults(loaded = true))
    }

    @Test
    fun aCardWhoseImagesAreNotValidBase64IsStillShown() {
        // Both image payloads are not valid base64, so decoding them fails; only the title is
        // asserted.
        val item = SearchResultItem(
            thumbnail = "data:image/png;base64,abcde", thumbnailLink = null, faviconSrc = null,
            faviconDataSrc = "data:image/png;base64,x", title = "shoe", description = null, link = null,
            height = null, width = null, price = null,
        )
        activity.setContent { SearchResultScreenServerless(listOf(item), false, mutableStateOf(true)) }
        ShadowLooper.idleMainLooper()
        assertTrue("shoe" in texts(activity.window.decorView))
    }
}
