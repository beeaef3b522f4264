package app.layout

import B.L_2
import B.t_2
import kotlin.Pair

class LineSpanLambda(val rowProvider: L_2, val spanLayout: t_2) : Function1<Int, List<Pair<Int, f1.a_2>>> {
  override fun invoke(lineIndex: Int): List<Pair<Int, f1.a_2>> {
    val intValue = lineIndex
    val line = rowProvider.b(intValue)

    val spans = line.b

    val arrayList: ArrayList<Pair<Int, f1.a_2>> = ArrayList(spans.size)
    // indexInBin is the running start of each span within the line; number counts items from
    // line.a.
    var indexInBin = 0
    var number: Int = line.a
    val size = spans.size
    for(i in 0 until size){
      val span = spans.get(i).a.toInt()
      val androidXInlineClassIntValue = number
      // e.g. spans 2 and 1 give a(0, 2) then a(2, 1), paired with line.a and line.a + 1.
      val method = spanLayout.a(indexInBin, span)

      val mSpanRange = f1.a_2(method)
      arrayList.add(Pair(androidXInlineClassIntValue, mSpanRange))
      indexInBin += span
      number++
    }

    return arrayList
  }
}
