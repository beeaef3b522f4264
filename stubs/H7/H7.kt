// Stands in for Compose functions under the name H7.a_2: the search result card as called with its
// composer (u), Composer.materialize and Modifier.composed.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package H7

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalUriHandler
import app.analytics.EventLogger
import app.lens.SearchResultCardContent
import androidx.compose.runtime.ComposerImpl

object a_2 {
    /** SearchResultCard(item, modifier): the item's card, opening its link through the uri handler. */
    @JvmStatic fun u(item: M7.f_2, modifier: Modifier, composer: Any?, changed: Int) {
        val uriHandler = LocalUriHandler.current
        val logger = EventLogger { event -> Log.d("SearchResult", event.toString()) }
        Column(modifier) { with(SearchResultCardContent(item, uriHandler, logger)) { invoke() } }
    }

    /** Composer.materialize(modifier). */
    @JvmStatic fun materialize(composer: Any?, modifier: Modifier): Modifier = appui.AppComposables.materialize(composer, modifier)

    @JvmStatic fun composed(modifier: Modifier, inspectorInfo: Any?, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(inspectorInfo) { (factory as Function3<Any?, Any?, Any?, Any?>).invoke(this, ComposerImpl.current, 0) as Modifier }
}
