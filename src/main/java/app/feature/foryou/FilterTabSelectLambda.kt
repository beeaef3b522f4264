package app.feature.foryou

import androidx.compose.runtime.MutableState

// Selects the "All" tab for variant 0 and the "Shopping" tab otherwise, then reports it.
class FilterTabSelectLambda(
    private val onTabSelected: (String) -> Unit,
    private val selectedTab: MutableState<String>,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // The callback gets the value just stored, so the state and the listener always agree.
            0 -> { selectedTab.value = "All"; onTabSelected(selectedTab.value) }
            else -> { selectedTab.value = "Shopping"; onTabSelected(selectedTab.value) }
        }
    }
}
