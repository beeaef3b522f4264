// Stands in for a compiled choice list and text field under the name app.feature.screens.ScreensKt.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.feature.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField

object ScreensKt {
    /** The choices as text; a click hands its choice to [onSelect]. */
    @JvmStatic fun ChoiceList(choices: List<*>?, onSelect: Any?, modifier: app.context.Modifier?, composer: Any?, changed: Int, default: Int) =
        Column(modifier ?: app.context.Modifier) {
            choices?.forEach { choice -> Text(choice.toString(), app.context.Modifier.clickable { (onSelect as Function1<Any?, Any?>?)?.invoke(choice) }) }
        }

    /** A text field showing [value]; each edit goes to [onChange]. */
    @JvmStatic fun InputField(value: String?, onChange: Any?, modifier: app.context.Modifier?, composer: Any?, changed: Int, default: Int) =
        TextField(value ?: "", { (onChange as Function1<Any?, Any?>?)?.invoke(it) }, modifier ?: app.context.Modifier)
}
