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
 * The shimmer grid's content: placeholder cards, each the shimmering image over a title bar at
 * 80% width.
 */
class ColorLambda(private val shimmerModifier: Modifier, private val kind: Int) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(PLACEHOLDERS) {
            Column {
                Spacer(shimmerModifier)
                Spacer(Modifier.height(8.dp))
                Spacer(
                    Modifier.height(16.dp).fillMaxWidth(0.8f)
                        .background(MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.2f))
                )
            }
        }
    }

    companion object {
        const val PLACEHOLDERS = 10
    }
}
