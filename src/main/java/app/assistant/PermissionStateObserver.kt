/*
 * On each resume, reads the default-assistant status, the enabled accessibility services and the
 * overlay permission, writes them into the shared Compose states and persists the assistant flag.
 * When promptState is true it then acts on the overlay result: a missing permission switches the
 * floating button off, and a granted one calls onChange(true).
 */
package app.assistant

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Refreshes the assistant, accessibility-service and overlay permission states.
internal class PermissionStateObserver(
    private val viewModel: AssistantViewModel,
    private val context: Context,
    private val onChange: (Boolean) -> Unit,
    private val assistantState: MutableState<Boolean>,
    private val serviceEnabledState: MutableState<Boolean>,
    private val overlayState: MutableState<Boolean>,
    private val promptState: MutableState<Boolean>
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        val isAssistant = AssistantViewModel.isDefaultAssistant(context)
        // The save is launched on viewModelScope and not awaited, so assistantState updates before
        // the write completes.
        viewModel.viewModelScope.launch { SaveFlagCoroutine(viewModel, isAssistant)() }
        assistantState.value = isAssistant
        // A colon-separated list of component names, or null, which leaves serviceEnabled false.
        val enabledServices = Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services")
        val splitter = TextUtils.SimpleStringSplitter(':')
        var serviceEnabled = false
        if (enabledServices != null) {
            splitter.setString(enabledServices)
            val componentName = "${context.packageName}/sg.telletia.gesturego.app.service.ScreenshotAccessibilityService"
            while (splitter.hasNext()) {
                val service = splitter.next()
                // Matching ignores case and stops at the first hit.
                if (service.equals(componentName, ignoreCase = true)) {
                    serviceEnabled = true
                    break
                }
            }
        }
        serviceEnabledState.value = serviceEnabled
        overlayState.value = Settings.canDrawOverlays(context)
        if (promptState.value) {
            // Reads the overlayState value set just above, so the branch uses this resume's
            // permission.
            if (!overlayState.value) {
                viewModel.viewModelScope.launch { SetShowFloatingButtonLambda(viewModel, false)() }
            } else {
                onChange(true)
            }
        }
    }
}
