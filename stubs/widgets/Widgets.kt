// Stands in for option, control and labeled panels under their names in widgets.WidgetsKt.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import app.ui.compose.runContent
import controls.ControlState

object WidgetsKt {
    /** The options as text and the content below; a click anywhere runs [onDismiss]. */
    @JvmStatic fun OptionsPanel(options: List<*>?, content: Any?, onDismiss: Any?, composer: Any?, changed: Int, default: Int) =
        Column(androidx.compose.ui.Modifier.clickable { (onDismiss as Function0<Any?>?)?.invoke() }) {
            options?.forEach { Text(it.toString()) }
            runContent(content, composer)
        }

    /** Two clickable parts, running [onFirst] and [onSecond]. */
    @JvmStatic fun ControlPanel(onFirst: Any?, onSecond: Any?, onChange: Any?, modifier: androidx.compose.ui.Modifier?, state: ControlState?, composer: Any?, changed: Int, default: Int) =
        Row(modifier ?: androidx.compose.ui.Modifier) {
            Box(androidx.compose.ui.Modifier.clickable { (onFirst as Function0<Any?>?)?.invoke() })
            Box(androidx.compose.ui.Modifier.clickable { (onSecond as Function0<Any?>?)?.invoke() })
        }

    /** The label; a click runs [onClick]. */
    @JvmStatic fun LabeledPanel(label: String?, onChange: Any?, content: Any?, onClick: Any?, modifier: androidx.compose.ui.Modifier?, composer: Any?, changed: Int, default: Int) =
        Column((modifier ?: androidx.compose.ui.Modifier).clickable { (onClick as Function0<Any?>?)?.invoke() }) { Text(label ?: "") }
}
