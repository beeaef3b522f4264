/*
 * Callback chosen by type: 0 starts a model download, and any other type takes a set of downloaded
 * tags to mark each language entry, but only when a downloadListener is set.
 */
package ink.gesture

internal class LanguageCallback(private val strokeManager: StrokeManager, private val callbackType: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (callbackType) {
            0 -> {
                strokeManager.download()
            }
            else -> {
                val downloadedModels = arg as Set<*>
                if (strokeManager.downloadListener != null) {
                    for (entry in InkLoader.languageContainers) {
                        entry.isDownloaded = downloadedModels.contains(entry.languageTag)
                    }
                }
            }
        }
    }
}
