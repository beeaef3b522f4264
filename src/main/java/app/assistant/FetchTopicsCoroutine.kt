/*
 * Returns the topic store's serialized snapshot after casting the store to NewsSyncRepository.
 */
package app.assistant

import app.sync.NewsSyncRepository

internal class FetchTopicsCoroutine(
    private val viewModel: AssistantViewModel
) {
    suspend operator fun invoke(): Any? = (viewModel.topicsStore as NewsSyncRepository).serializeSnapshot()
}
