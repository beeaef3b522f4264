// Stands in for material3's HorizontalDivider under its name app.components.Divider.

package app.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Divider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
