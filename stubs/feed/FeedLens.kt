// Stands in for Compose's LazyVerticalGrid in its compiled form, under the name
// feed.FeedScreenKt.verticalGrid.
package feed

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.Modifier
import app.compose.lambda.PaddingValues
import app.compose.lambda.SpacerSize

object FeedScreenKt {
    @JvmStatic fun verticalGrid(
        changed: Int, defaults: Int, state: Any?, horizontalArrangement: SpacerSize, verticalArrangement: SpacerSize,
        contentPadding: PaddingValues, columns: GridCells, flingBehavior: Any?, composer: Any?, modifier: Modifier,
        content: (LazyGridScope) -> Unit, reverseLayout: Boolean, userScrollEnabled: Boolean,
    ) = LazyVerticalGrid(columns, modifier, contentPadding, verticalArrangement, horizontalArrangement, content)
}
