// Stands in for androidx.compose.material3's composables as callers with an explicit composer call
// them: the arguments, then the composer, the changed flags and the mask of arguments left at
// their defaults. Each hands on to the composable of the same name.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")

package androidx.compose.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.ui.compose.runContent
import window.DialogOptions

/** Text(text, modifier, color, ..., style). */
fun Text(
    text: Any?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
) = Text(text.toString(), modifier as? Modifier ?: Modifier)

/** MaterialTheme(colorScheme, shapes, typography, content); a null part keeps the current one. */
fun MaterialTheme(colorScheme: Any?, shapes: Any?, typography: Any?, content: Any?, composer: Any?, changed: Int, default: Int) =
    MaterialTheme(
        colorScheme as? ColorScheme ?: MaterialTheme.colorScheme,
        shapes as? Shapes ?: MaterialTheme.shapes,
        typography as? Typography ?: MaterialTheme.typography,
    ) { runContent(content, composer) }

/** Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource); bit 4 of [default] leaves enabled on. */
fun Switch(
    checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Any?, thumbContent: Any?, enabled: Boolean, colors: Any?,
    interactionSource: Any?, composer: Any?, changed: Int, default: Int,
) = Switch(
    checked,
    onCheckedChange?.let { { value: Boolean -> (it as Function1<Any?, Any?>).invoke(value) } },
    modifier as? Modifier ?: Modifier,
    enabled = enabled || default and 16 != 0,
)

/** BasicAlertDialog(onDismissRequest, modifier, properties, content): the content, shown in place. */
fun BasicAlertDialog(onDismissRequest: Any?, modifier: Modifier?, properties: DialogOptions?, content: Any?, composer: Any?, changed: Int, default: Int) =
    Box(modifier ?: Modifier) { runContent(content, composer) }
