// Stands in for Compose's GridCells.Fixed under its name app.layout.ContentLambda.

package app.layout

import androidx.compose.foundation.lazy.grid.GridCells

class ContentLambda(count: Int) : GridCells.Fixed(count)
