/*
 * When invoked, saves the chosen theme brand through the view model's repository.
 */
package app.assistant

import model.AppTheme

class SetBrandLambda(val viewModel: AssistantViewModel, val brand: AppTheme) {
  suspend operator fun invoke() {
    viewModel.settingsRepository.setTheme(brand)
  }
}
