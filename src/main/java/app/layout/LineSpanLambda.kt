package app.layout

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import kotlin.Pair

class LineSpanLambda(val rowProvider: LazyGridSpanLayoutProvider, val spanLayout: LazyGridMeasuredLineProvider) : Function1<Int, List<Pair<Int, f1.a_2>>> {
  override fun invoke(lineIndex: Int): List<Pair<Int, f1.a_2>> {
    val intValue = lineIndex
    val line = rowProvider.getLineConfiguration(intValue)

    val spans = line.spans

    val arrayList: ArrayList<Pair<Int, f1.a_2>> = ArrayList(spans.size)
    // indexInBin is the running start of each span within the line; number counts items from
    // line.firstItemIndex.
    var indexInBin = 0
    var number: Int = line.firstItemIndex
    val size = spans.size
    for(i in 0 until size){
      val span = spans.get(i).packedValue.toInt()
      val androidXInlineClassIntValue = number
      // e.g. spans 2 and 1 give childConstraints(0, 2) then childConstraints(2, 1), paired with line.firstItemIndex and line.firstItemIndex + 1.
      val method = spanLayout.childConstraints(indexInBin, span)

      val mSpanRange = f1.a_2(method)
      arrayList.add(Pair(androidXInlineClassIntValue, mSpanRange))
      indexInBin += span
      number++
    }

    return arrayList
  }
}
