/*
 * Adds a fixed number of identical placeholder cards to a lazy grid; the class is itself the
 * grid-scope function, so it can be passed wherever grid content is expected. The caller's
 * modifier alone gives the image area its size and shimmer. The two text bars take the theme's
 * primary colour at 30% alpha, read inside each item.
 */
package lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The shimmer grid's content: placeholder cards, each the shimmering image over a title bar (80%
 * wide) and a subtitle bar (50% wide).
 */
class ShimmerGridContent(private val shimmerModifier: Modifier, private val kind: Int) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // PLACEHOLDERS is 10, so the grid always gets ten cards, however many columns it lays them
        // out in.
        scope.items(PLACEHOLDERS) {
            Column {
                // This Spacer has no size of its own, so the image area is exactly as large as
                // shimmerModifier makes it.
                Spacer(shimmerModifier)
                Spacer(Modifier.height(8.dp))
                val bar = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                Spacer(Modifier.height(16.dp).fillMaxWidth(0.8f).background(bar))
                Spacer(Modifier.height(4.dp))
                Spacer(Modifier.height(12.dp).fillMaxWidth(0.5f).background(bar))
            }
        }
    }

    companion object {
        const val PLACEHOLDERS = 10
    }
}
