/*
 * Wraps a flow of stored rows so that each emitted list becomes SyncGroups. Collection is
 * delegated to the mapped flow.
 */
package app.paging

import app.sync.SyncGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Stored rows mapped to the items they hold. */
class PageFlow private constructor(source: Flow<List<SyncGroup>>) : Flow<List<SyncGroup>> by source {
    companion object {
        /**
         * The list order is kept, and an empty list of rows emits an empty list.
         */
        operator fun <T> invoke(rows: Flow<List<T>>, transform: (T) -> SyncGroup): PageFlow =
            PageFlow(rows.map { list -> list.map(transform) })
    }
}
