// R8-merged helpers: kotlinx.coroutines' callbackFlow and distinctUntilChanged as the WorkManager
// constraint files call them.
package app.feature.screens

import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import app.flow.ControllerStateProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object FlowUtils {
    @JvmStatic fun createFlow(producer: ControllerStateProducer): Flow<Any?> = callbackFlow { producer.invoke(this) }

    @JvmStatic fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** LoadingWheel in its compiled form. */
    @JvmStatic fun LoadingWheel(contentDesc: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        app.ui.compose.LoadingWheel(contentDesc, modifier ?: Modifier)

    /** The loading wheel over the content, on a card, in its compiled form. */
    @JvmStatic fun OverlayLoadingWheel(contentDesc: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) =
        Card(modifier ?: Modifier) { app.ui.compose.LoadingWheel(contentDesc) }
}
