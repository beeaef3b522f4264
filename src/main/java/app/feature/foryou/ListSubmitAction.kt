package app.feature.foryou

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits the list to the shared flow. emit suspends while the flow's buffer is full.
 */
class ListSubmitAction(
    private val handler: MutableSharedFlow<List<Any>>,
    private val items: List<Any>
) {

    suspend fun run() {
        handler.emit(items)
    }
}
