/*
 * Stores the given default-assistant flag through the view model's settings repository.
 */
package app.assistant

internal class SaveFlagCoroutine(
    private val viewModel: AssistantViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.setDefaultAssistant(enabled)
    }
}
