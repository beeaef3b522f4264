// Stands in for material3's HorizontalDivider under its name app.feature.feed.divider.
package app.feature.feed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun divider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
