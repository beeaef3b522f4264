/*
 * Topics state holding a list; equality and hash depend only on that list, and toString prints
 * Shown(topics=...).
 */
package app.feature.foryou

class ShownTopics(val topics: List<*>) : TopicsUiState {
    

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShownTopics) return false
      if (topics != other.topics) return false
      return true
  }

  override fun hashCode(): Int {
      return topics.hashCode()
  }

  override fun toString(): String {
      return "Shown(topics=$topics)"
  }
}
