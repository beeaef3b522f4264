package app.assistant

import android.content.Context
import android.net.Uri

/** Restores the backup in the picked file, with the topics the settings state holds. */
internal class ImportFromUriCoroutine(
    private val viewModel: AssistantViewModel,
    private val context: Context,
    private val uri: Uri
) {
    suspend operator fun invoke() = ImportTopicsCoroutine(context, uri, viewModel, (viewModel.settingsState.value as TopicsSuccess).topics)()
}
