// Compose's stringResource with the composer passed last, and the settings panel and a feed
// item's row as the restart lambdas call them.
package app.feature.screens

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
object StringResourcesKt {
    @JvmStatic fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.stringResource(id)

    @JvmStatic fun formattedStringResource(id: Int, formatArgs: Array<Any?>, composer: Any?): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray())

    /** The settings panel (AssistantPanel) as the restart lambdas call it. */
    @JvmStatic fun AssistantPanel(onDismiss: Any?, viewModel: app.assistant.AssistantViewModel?, onChange: Any?, composer: Any?, changed: Int, default: Int) =
        app.feature.screens.AssistantPanel(
            onDismiss as Function0<*>?, viewModel, onChange as Function1<*, *>?, composer as androidx.compose.runtime.Composer, changed, default,
        )

    /** A feed item's row: [label] (or the item's name), then [content]. */
    @JvmStatic fun FeedItemRow(item: model.UserNewsResource?, content: Any?, modifier: androidx.compose.ui.Modifier?, label: String?, composer: Any?, changed: Int, default: Int) =
        androidx.compose.foundation.layout.Row(modifier ?: androidx.compose.ui.Modifier) {
            androidx.compose.material3.Text(label ?: item?.name ?: "")
            app.ui.compose.runContent(content, this, composer)
        }
}
