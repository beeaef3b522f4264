// R8-merged helpers: Compose's stringResource in compiled form (the composer passed last).
package app.feature.screens

@Suppress("UNUSED_PARAMETER")
object StringResourcesKt {
    @JvmStatic fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.stringResource(id)

    @JvmStatic fun formattedStringResource(id: Int, formatArgs: Array<Any?>, composer: Any?): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray())
}
