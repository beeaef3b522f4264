package app.lens

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchResultScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun item(title: String, price: String?) =
        SearchResultItem(thumbnail = null, thumbnailLink = "https://img.example/$title.jpg", faviconSrc = null,
            faviconDataSrc = null, title = title, description = "about $title", link = "https://shop.example/$title",
            height = 1, width = 1, price = price)

    private fun texts(view: View): List<TextView> =
        if (view is TextView) listOf(view)
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }

    private fun shown(results: List<SearchResultItem>, filterPrice: Boolean, loaded: Boolean = true): List<TextView> {
        activity.setContent { SearchResultScreenServerless(results, filterPrice, mutableStateOf(loaded)) }
        ShadowLooper.idleMainLooper()
        return texts(activity.window.decorView)
    }

    @Test
    fun shopping_showsThePricedResults_andATitleOpensItsLink() {
        val views = shown(listOf(item("shoe", "$25.00"), item("hat", null)), filterPrice = true)
        assertEquals(listOf("$25.00", "shoe", "about shoe"), views.map { it.text.toString() })

        views[1].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/shoe", opened.dataString)
    }

    @Test
    fun noResults_showTheShimmerWhileLoading_thenTheEmptyMessage() {
        assertEquals(emptyList<String>(), shown(emptyList(), filterPrice = false, loaded = false).map { it.text.toString() })
        assertEquals(listOf("No results found"), shown(emptyList(), filterPrice = false).map { it.text.toString() })
    }
}
