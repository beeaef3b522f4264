/*
 * When invoked, saves the dark theme setting through the view model's repository.
 */
package app.assistant

import model.DarkThemeConfig

class SetDarkThemeConfigLambda(
  val viewModel: AssistantViewModel,
  val darkThemeConfig: DarkThemeConfig,
) {
  suspend operator fun invoke() {
    viewModel.settingsRepository.setDarkThemeConfig(darkThemeConfig)
  }
}
