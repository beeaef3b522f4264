// Stands in for androidx.compose.material.icons.filled's Sell icon, known by its name.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Sell: ImageVector get() = ImageVector("Sell")
