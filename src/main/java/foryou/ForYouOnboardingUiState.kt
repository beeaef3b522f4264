package foryou

import app.feature.foryou.TopicsUiState

/** Whether the For You screen shows the onboarding topic selection ([app.feature.foryou.ShownTopics]). */
sealed interface ForYouOnboardingUiState : TopicsUiState {
    data object Loading : ForYouOnboardingUiState

    data object NotShown : ForYouOnboardingUiState

    companion object {
        val initial: ForYouOnboardingUiState = Loading
    }
}
