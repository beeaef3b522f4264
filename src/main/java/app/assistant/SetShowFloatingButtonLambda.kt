/*
 * When invoked, saves whether the floating button shows through the view model's repository.
 */
package app.assistant

class SetShowFloatingButtonLambda(val viewModel: AssistantViewModel, val showFloatingButton: Boolean) {
  suspend operator fun invoke() {
    viewModel.settingsRepository.setFloatingButton(showFloatingButton)
  }
}
