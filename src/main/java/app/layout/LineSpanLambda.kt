package app.layout

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import kotlin.Pair

class LineSpanLambda(val spanLayoutProvider: LazyGridSpanLayoutProvider, val measuredLineProvider: LazyGridMeasuredLineProvider) : Function1<Int, List<Pair<Int, f1.a_2>>> {
  override fun invoke(lineIndex: Int): List<Pair<Int, f1.a_2>> {
    val line = spanLayoutProvider.getLineConfiguration(lineIndex)

    val spans = line.spans

    val result: ArrayList<Pair<Int, f1.a_2>> = ArrayList(spans.size)
    // startSlot is the running start of each span within the line; itemIndex counts items from
    // line.firstItemIndex.
    var startSlot = 0
    var itemIndex: Int = line.firstItemIndex
    val size = spans.size
    for(i in 0 until size){
      val span = spans.get(i).packedValue.toInt()
      // e.g. spans 2 and 1 give childConstraints(0, 2) then childConstraints(2, 1), paired with line.firstItemIndex and line.firstItemIndex + 1.
      val childConstraints = measuredLineProvider.childConstraints(startSlot, span)

      val constraints = f1.a_2(childConstraints)
      result.add(Pair(itemIndex, constraints))
      startSlot += span
      itemIndex++
    }

    return result
  }
}
