/*
 * When invoked, saves the instant launch flag through the view model's repository.
 */
package app.assistant

class SetInstantLaunchLambda(val viewModel: AssistantViewModel, val instantLaunch: Boolean) {
  suspend operator fun invoke() {
    viewModel.settingsRepository.setInstantLaunch(instantLaunch)
  }
}
