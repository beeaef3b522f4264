package app.feature.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** A bottom-bar item: its selected or unselected icon above its label; a click selects it. */
@Composable
fun RowScope.NavigationBar(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: @Composable () -> Unit,
    selectedIcon: @Composable () -> Unit,
    label: @Composable () -> Unit,
) = NavigationRail(selected, onClick, modifier, icon, selectedIcon, label)

/** A navigation-rail item, drawn as the bottom-bar item is. */
@Composable
fun NavigationRail(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: @Composable () -> Unit,
    selectedIcon: @Composable () -> Unit,
    label: @Composable () -> Unit,
) {
    Column(modifier.semantics { this.selected = selected }.clickable(onClick = onClick)) {
        if (selected) selectedIcon() else icon()
        label()
    }
}
