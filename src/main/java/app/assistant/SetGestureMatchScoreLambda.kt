/*
 * When invoked, saves the gesture match score through the view model's repository, unchanged.
 */
package app.assistant

class SetGestureMatchScoreLambda(val viewModel: AssistantViewModel, val gestureMatchScore: Double) {
  suspend operator fun invoke() {
    viewModel.settingsRepository.setGestureMatchScore(gestureMatchScore)
  }
}
