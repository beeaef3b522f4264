/*
 * Keeps the chip previews' label and row lambdas in one object, created once and shared.
 */
package app.ui

import androidx.compose.runtime.Composable

/** The chip previews' shared contents. */
internal object ChipSingletons {
    val chipLabel: @Composable () -> Unit = { ChipPreviewLambda.label.render() }
    val chipRowContent: @Composable () -> Unit = { ChipPreviewLambda.filterChip.render() }
}
