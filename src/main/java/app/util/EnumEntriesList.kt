/*
 * Read-only list backed directly by an enum's constants array. contains and indexOf use the
 * element's ordinal as an array index in one step, which relies on entries[i].ordinal equalling i.
 */
package app.util

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")
internal class EnumEntriesList<T : Enum<T>>(@JvmField val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

  override val size: Int
    get() = entries.size

  override fun contains(element: T): Boolean {
    val ordinal = element.ordinal
    // For an element with ordinal 5 and a three-item array, getOrNull returns null, so the result
    // is false rather than an exception.
    return entries.getOrNull(ordinal) == element
  }

  override operator fun get(index: Int): T {
    if (index < 0 || index >= entries.size) {
      throw IndexOutOfBoundsException("Index $index out of bounds for size ${entries.size}")
    }
    return entries[index]
  }

  override fun indexOf(element: T): Int {
    val ordinal = element.ordinal
    return if (entries.getOrNull(ordinal) == element) ordinal else -1
  }

  /**
   * Enum constants are distinct, so the first and last index are the same.
   */
  override fun lastIndexOf(element: T): Int = indexOf(element)
}
