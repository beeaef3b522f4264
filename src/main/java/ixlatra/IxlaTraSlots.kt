package ixlatra

import androidx.compose.runtime.Composable

/** The content above the items. */
typealias LazyHeaderSlot = @Composable () -> Unit

/** The content below the items. */
typealias LazyFooterSlot = @Composable () -> Unit
