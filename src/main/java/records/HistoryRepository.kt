package records

import tracking.HistoryStore

/** The recent search queries as the practice screen reads them. */
class HistoryRepository(private val store: HistoryStore)
