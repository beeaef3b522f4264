/*
 * Holds the assistant settings screen's state and sends each edit to the preference tracker. The
 * exposed settings state comes from combining stored preferences with the unsorted topic list and
 * turning each pair into a TopicsResult, so it changes only when one of those flows emits. Each
 * update method launches a coroutine in viewModelScope that calls the matching setter, mostly
 * through a small wrapper class. The methods return before the write finishes. A companion
 * function reports whether this app is the device's default assistant.
 */
package app.assistant

import android.app.role.RoleManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.getSystemService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shortcuts.TopicSortOrder
import app.shortcuts.TopicsRepository
import app.sync.PreferenceTracker
import app.sync.SyncItem
import app.sync.TopicsStore
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.AppTheme
import model.DarkThemeConfig
import work.constraints.FlowTransforms

class AssistantViewModel(
  val settingsRepository: PreferenceTracker,
  val topicsStore: TopicsStore,
  topicsRepository: TopicsRepository,
) : ViewModel() {
  /**
   * The topics are kept beside the settings for a restore; nothing emits until both flows produce
   * a value.
   */
  private val configFlow = combine(settingsRepository.preferences, topicsRepository.getTopics(TopicSortOrder.NONE), FlowTransforms()::toSettings)

  /**
   * Text that WriteTextToUriLambda writes out; while it is null, that write returns without
   * opening the target.
   */
  var snapshot: String? = null

  /**
   * Collection stops 5000 ms after the last subscriber leaves, so brief gaps like rotation keep it
   * running; SettingsLoading is the value before the first emission.
   */
  val settingsState: StateFlow<TopicsResult> = configFlow.stateIn(
    viewModelScope, SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds), SettingsLoading,
  )

  /**
   * Runs ImportTopicsCoroutine in viewModelScope, so the import is cancelled if the view model is
   * cleared, and the caller is not told when it ends.
   */
  fun importTopics(context: Context, uri: Uri, list: List<SyncItem>) {
    viewModelScope.launch { ImportTopicsCoroutine(context, uri, this@AssistantViewModel, list)() }
  }

  /**
   * The call does not change settingsState directly; the screen sees a new brand only after the
   * preferences flow emits one.
   */
  fun updateThemeBrand(brand: AppTheme) { viewModelScope.launch { SetBrandLambda(this@AssistantViewModel, brand)() } }

  fun updateDarkThemeConfig(config: DarkThemeConfig) { viewModelScope.launch { SetDarkThemeConfigLambda(this@AssistantViewModel, config)() } }

  fun updateDynamicColor(use: Boolean) { viewModelScope.launch { SetUseDynamicColorLambda(this@AssistantViewModel, use)() } }

  fun updateFloatingButton(show: Boolean) { viewModelScope.launch { SetShowFloatingButtonLambda(this@AssistantViewModel, show)() } }

  fun updateInstantLaunch(instant: Boolean) { viewModelScope.launch { SetInstantLaunchLambda(this@AssistantViewModel, instant)() } }

  fun updateGestureMatchScore(score: Double) { viewModelScope.launch { SetGestureMatchScoreLambda(this@AssistantViewModel, score)() } }

  /**
   * Unlike the other setters, this one calls the repository directly with no wrapper class.
   */
  fun updateCircleToSearch(on: Boolean) { viewModelScope.launch { settingsRepository.setCircleToSearch(on) } }

  companion object {
    /**
     * On Android 10 and later this asks RoleManager; on older versions it reads the assistant
     * entry from secure settings.
     */
    fun isDefaultAssistant(context: Context): Boolean {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // A missing RoleManager counts as not holding the role.
        val roleManager = context.getSystemService<RoleManager>() ?: return false
        // The role must exist on the device and be held by this app; either check failing gives
        // false.
        return roleManager.isRoleAvailable(RoleManager.ROLE_ASSISTANT) && roleManager.isRoleHeld(RoleManager.ROLE_ASSISTANT)
      }
      // Before Android 10 the selected assistant is stored as a component name in secure settings.
      val component = Settings.Secure.getString(context.contentResolver, "assistant")
      // This is a substring test, so "com.example/.Service" matches the package "com.example"; a
      // null entry, meaning no assistant is set, gives false.
      return component != null && component.contains(context.packageName)
    }
  }
}
