/*
 * One class serves two callbacks picked by mode, so value must fit it: a Boolean for mode 0, and a
 * Uri or null for any other mode; another type makes the cast throw.
 */
package app.assistant

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 opens the voice input settings when the assistant choice changes; otherwise imports a picked file.
internal class SettingsClickHandler(
    private val viewModel: AssistantViewModel,
    private val context: Context,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val wantsAssistant = value as Boolean
                // Opens the system screen only when the requested state differs from the current
                // default.
                if (wantsAssistant == AssistantViewModel.isDefaultAssistant(context)) return
                context.startActivity(Intent("android.settings.VOICE_INPUT_SETTINGS"))
            }
            else -> {
                val uri = value as Uri?
                if (uri != null) {
                    // The import runs on Dispatchers.IO within viewModelScope and is not awaited
                    // here.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ImportFromUriCoroutine(viewModel, context, uri)()
                    }
                }
            }
        }
    }
}
