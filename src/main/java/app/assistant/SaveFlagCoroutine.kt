package app.assistant

import app.sync.PreferenceTracker

internal class SaveFlagCoroutine(
    private val viewModel: AssistantViewModel,
    private val enabled: Boolean
) {
    /**
     * Throws ClassCastException unless preferences is a PreferenceTracker.
     */
    suspend operator fun invoke() {
        (viewModel.preferences as PreferenceTracker).setDefaultAssistant(enabled)
    }
}
