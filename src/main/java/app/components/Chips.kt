package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The app's chips and toggles, called with trailing changed and default masks.

/** A filled chip. */
@Composable
fun chip(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit, changed: Int, default: Int) =
    Button(onClick, modifier, enabled, contentPadding = contentPadding, content = content)

/** An outlined chip. */
@Composable
fun chipVariant(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit, changed: Int, default: Int) =
    OutlinedButton(onClick, modifier, enabled, contentPadding = contentPadding, content = content)

/** A chip that toggles [selected]. */
@Composable
fun chipToggle(selected: Boolean, onSelectedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, label: @Composable () -> Unit, changed: Int, default: Int) =
    IconToggleButton(selected, onSelectedChange, modifier ?: Modifier, enabled) { label() }

/** A toggle that calls [onClick] to flip [selected]. */
@Composable
fun toggle(modifier: Modifier, selected: Boolean, onClick: () -> Unit, enabled: Boolean, content: @Composable () -> Unit, changed: Int, default: Int) =
    IconToggleButton(selected, { onClick() }, modifier, enabled) { content() }

/** A row of chips. */
@Composable
fun chipRow(modifier: Modifier, content: @Composable () -> Unit, changed: Int, default: Int) =
    androidx.compose.foundation.layout.Row(modifier) { content() }
