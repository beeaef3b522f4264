/*
 * Holds every argument of a LazyGrid call so that the call can be replayed. Invoking it with a
 * composer runs LazyGrid again with the same modifier, state, layout options and content, and only
 * the two changed-flag words are adjusted on each invocation.
 */
package app.layout

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement.Horizontal
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.foundation.layout.PaddingValues

class GridItemContentLambda(
    val modifier: m0.r_2,
    val state: LazyGridState,
    val columns: GridCells,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val isVertical: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val verticalArrangement: Vertical,
    val horizontalArrangement: Horizontal,
    val content: Function1<Any?, Unit>,
    val changedFlags: Int,
    val changedFlags2: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Bit 0 is set in the first flag word before updateChangedFlags. The second word passes
    // through updateChangedFlags as stored, and flags is passed as is.
    val updatedFlags = updateChangedFlags(changedFlags or 1)
    val updatedFlags2 = updateChangedFlags(changedFlags2)
    // All captured arguments are passed through unchanged to LazyGrid.
    LazyGrid(modifier, state, columns, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, verticalArrangement,
        horizontalArrangement, content, composer, updatedFlags, updatedFlags2, flags)
  }
}
