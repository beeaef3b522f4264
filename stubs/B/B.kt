// Stands in for the lazy grid's span internals under their shortened names in package B.
@file:Suppress("ClassName")

package B

/** A span: [a] its width in cells. */
class GridItemSpan(@JvmField val a: Long)

/** A line: [a] the index of its first item, [b] the spans of its items. */
class LineConfiguration(@JvmField val a: Int, @JvmField val b: List<GridItemSpan>)

/** The span provider: the items of each line. */
open class L_2(private val spans: List<Int> = emptyList(), private val slotsPerLine: Int = 1) {
    fun b(lineIndex: Int): LineConfiguration {
        val first = lineIndex * slotsPerLine
        return LineConfiguration(first, spans.drop(first).take(slotsPerLine).map { GridItemSpan(it.toLong()) })
    }
}

/** The line provider: the constraints of a span starting at a slot. */
open class t_2(private val slotWidth: Int = 0) {
    fun a(startSlot: Int, span: Int): Long = f1.a_2.of(slotWidth * span, slotWidth * span, 0, Int.MAX_VALUE)
}
