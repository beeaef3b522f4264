// Stands in for the lazy grid's scroll position (its nearest item range) under package B.
package B

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** LazyGridScrollPosition: [e] the range of items near the first visible one. */
class GridScrollPosition {
    @JvmField val e: MutableState<Any?> = mutableStateOf(IntRange.EMPTY)
}
