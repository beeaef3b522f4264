/*
 * Emits the stored item list into the shared flow; emit may suspend.
 */
package app.feature.foryou

import kotlinx.coroutines.flow.MutableSharedFlow

class ListSubmitAction(
    private val lists: MutableSharedFlow<List<Any>>,
    private val items: List<Any>
) {

    suspend fun run() {
        lists.emit(items)
    }
}
