// Stands in for androidx.compose.material3's composables as callers with an explicit composer call
// them: the arguments, then the composer, the changed flags and the mask of arguments left at
// their defaults. Each hands on to the composable of the same name; the top app bar's
// SingleRowTopAppBar is shown as a row.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")

package androidx.compose.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.ui.compose.runContent
import androidx.compose.ui.window.DialogProperties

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
fun BasicAlertDialog(onDismissRequest: Any?, modifier: Modifier?, properties: DialogProperties?, content: Any?, composer: Any?, changed: Int, default: Int) =
    Box(modifier ?: Modifier) { runContent(content, composer) }

/** ProvideTextStyle(value, content). */
fun ProvideTextStyle(value: Any?, content: Function2<*, *, *>, composer: Any?, changed: Int) =
    ProvideTextStyle(value as TextStyle) { runContent(content, composer) }

/** Icon(imageVector, contentDescription, modifier, tint). */
fun Icon(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, default: Int) =
    Icon(imageVector as? ImageVector ?: ImageVector(imageVector.toString()), contentDescription, modifier as? Modifier ?: Modifier)

/** IconButton(onClick, modifier, enabled, colors, interactionSource, content); bit 2 of [default] leaves enabled on. */
fun IconButton(
    onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?,
    content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int,
) {
    val impl = composer as ComposerImpl
    IconButton({ onClick() }, modifier as? Modifier ?: Modifier, enabled || default and 4 != 0) {
        (content as Function2<Any?, Any?, Any?>).invoke(impl, 0)
    }
}

/** IconButton(onClick, modifier, enabled, content); bit 2 of [default] leaves enabled on. */
fun IconButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int) =
    IconButton({ onClick() }, modifier as? Modifier ?: Modifier, enabled || (default and 4) != 0) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

/** Button(onClick, modifier, enabled, content); bit 2 of [default] leaves enabled on. */
fun Button(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function3<*, *, *, *>, composer: Any?, changed: Int, default: Int) {
    val impl = composer as ComposerImpl
    Button(onClick = { onClick() }, modifier = modifier as? Modifier ?: Modifier, enabled = enabled || default and 4 != 0) {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(RowScopeInstance, impl, 0)
    }
}

/** Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content); bit 2 of [default] leaves enabled on. */
fun Card(
    onClick: Function0<*>?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    interactionSource: Any?, content: Function3<*, *, *, *>?, composer: Any?, changed: Int, default: Int,
) {
    val impl = composer as ComposerImpl
    Card(
        onClick = { onClick?.invoke() },
        modifier = modifier as? Modifier ?: Modifier,
        enabled = enabled || default and 4 != 0,
    ) { (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, impl, 0) }
}

/** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource); bit 5 of [default] leaves enabled on. */
fun DropdownMenuItem(
    text: Function2<*, *, *>?, onClick: Function0<*>?, modifier: Any?, leadingIcon: Function2<*, *, *>?,
    trailingIcon: Function2<*, *, *>?, enabled: Boolean, colors: Any?, contentPadding: Any?, interactionSource: Any?,
    composer: Any?, changed: Int, default: Int,
) {
    val impl = composer as ComposerImpl
    DropdownMenuItem(
        text = { (text as Function2<Any?, Any?, Any?>?)?.invoke(impl, 0) },
        onClick = { onClick?.invoke() },
        modifier = modifier as? Modifier ?: Modifier,
        leadingIcon = leadingIcon?.let { icon -> { (icon as Function2<Any?, Any?, Any?>).invoke(impl, 0) } },
        trailingIcon = trailingIcon?.let { icon -> { (icon as Function2<Any?, Any?, Any?>).invoke(impl, 0) } },
        enabled = enabled || default and 32 != 0,
    )
}

/** SnackbarHost(hostState, modifier, snackbar). */
fun SnackbarHost(hostState: SnackbarHostState, modifier: Any?, snackbar: Any?, composer: Any?, changed: Int, default: Int) =
    SnackbarHost(hostState, modifier as? Modifier ?: Modifier)

/** SingleRowTopAppBar(modifier, title, titleTextStyle, centeredTitle, navigationIcon, actions, windowInsets, colors): a row
 * with the navigation icon, the title and the actions. */
fun SingleRowTopAppBar(
    modifier: Any?, title: Function2<*, *, *>?, titleTextStyle: Any?, centeredTitle: Boolean, navigationIcon: Function2<*, *, *>?,
    actions: Function3<*, *, *, *>?, windowInsets: Any?, colors: Any?, composer: Any?, changed: Int, default: Int,
) {
    androidx.compose.foundation.layout.Row(modifier as? Modifier ?: Modifier) {
        (navigationIcon as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        (title as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        (actions as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, composer, 0)
    }
}
