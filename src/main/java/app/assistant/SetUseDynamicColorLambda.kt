/*
 * When invoked, saves the dynamic color flag through the view model's repository.
 */
package app.assistant

class SetUseDynamicColorLambda(val viewModel: AssistantViewModel, val useDynamicColor: Boolean) {
  suspend operator fun invoke() {
    viewModel.settingsRepository.setDynamicColor(useDynamicColor)
  }
}
