/*
 * Singleton that builds the list of offered recognition languages and configures the shared
 * StrokeManager. It registers itself as the manager's download, error and status listener. Status
 * messages from the manager are relayed synchronously to statusListeners, which InkGestureView
 * fills through registerListeners. Initialization runs at most once successfully, because the flag
 * is set only after every setup step returns. If setup throws, the error is logged and a later
 * call tries again.
 */
package ink.gesture

import android.app.Application
import android.util.Log
import app.feature.foryou.WarmUp
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier
import java.util.Locale

object InkLoader : DownloadListener, ErrorListener, StatusListener {

    internal val inkListeners: MutableList<InkListener> = ArrayList()
    internal val statusListeners: MutableList<StatusListener> = ArrayList()
    /**
     * Tags listed here are skipped when building the language list.
     */
    private val languageNames: LinkedHashMap<String, String> = linkedMapOf(
        "zxx-Zsym-x-autodraw" to "Autodraw",
        "zxx-Zsye-x-emoji" to "Emoji",
        "zxx-Zsym-x-shapes" to "Shapes"
    )

    /**
     * Whitelist of offered tags; setOf keeps insertion order, so first() yields "en-US" as the
     * starting language.
     */
    private val supportedTags: Set<String> =
        setOf("en-US", "en-GB", "zh-Hani-CN", "ja", "ko")

    /**
     * Filled by initialize and read by LanguageCallback to mark which entries are downloaded.
     */
    internal lateinit var languageContainers: ArrayList<LanguageEntry>

    val strokeManager = StrokeManager()

    val instance: InkLoader get() = this

    val current: StrokeManager get() = strokeManager

    private var initialized = false

    /**
     * Walks all model identifiers and keeps only whitelisted tags. Each entry's name is built from
     * its subtags and the default locale. For example, zh-Hani-CN in an English locale becomes
     * "Chinese (CN), Hani Script". The sorted set orders entries by display name, and it collapses
     * entries whose names compare equal.
     */
    private fun buildLanguageContainers(): ArrayList<LanguageEntry> {
        val entries = ArrayList<LanguageEntry>()

        val sorted = sortedSetOf<LanguageEntry>()

        val identifiers = DigitalInkRecognitionModelIdentifier.allModelIdentifiers()
        for (modelIdentifier in identifiers) {
            if (languageNames.containsKey(modelIdentifier.languageTag)) {
                continue
            }
            val languageTag = modelIdentifier.languageTag
            if (languageTag == "en-US") {
                Log.i("MLKDI.Activity", "Model set for language '$languageTag'.")
            }
            if (languageTag !in supportedTags) {
                continue
            }
            if (languageTag.endsWith("-x-gesture")) {
                continue
            }
            // The name is the Locale display name, then " (region)" when the region is set and
            // ", script Script" when the script is set.
            val sb = StringBuilder(
                Locale(modelIdentifier.languageSubtag)
                    .displayName
            )
            val region = modelIdentifier.regionSubtag
            if (region != null) {
                sb.append(" (")
                    .append(region)
                    .append(")")
            }
            val script = modelIdentifier.scriptSubtag
            if (script != null) {
                sb.append(", ").append(script).append(" Script")
            }
            val displayName = sb.toString()
            sorted.add(LanguageEntry(displayName, languageTag))
        }

        entries.addAll(sorted)
        return entries
    }

    /**
     * Runs on the caller's thread; InkGestureView then moves delivery to the main thread.
     */
    override fun onStatusChanged(msg: String) {
        for (statusListener in statusListeners) {
            statusListener.onStatusChanged(msg)
        }
    }

    /**
     * Runs initialize() off the main thread (WarmUp).
     */
    suspend fun warmUp() = WarmUp()

    /**
     * Gives the ML Kit runtime the application context, then initializes.
     */
    fun initialize(application: Application) {
        MlKitContext.initializeIfNeeded(application)
        // MlKitContext is initialized first, because initialize and InkRecognizerHolder use ML Kit
        // components.
        initialize()
    }

    @Synchronized
    fun initialize() {
        if (initialized) return

        try {
            // languageContainers is assigned before the manager's setup, so it can be set even
            // when a later step throws.
            languageContainers = buildLanguageContainers()

            strokeManager.run {
                autoDownload = true
                downloadListener = this@InkLoader
                errorListener = this@InkLoader
                statusListener = this@InkLoader
                recognitionReady = true

                // The language is set before download, load and ensureModel, which run in that
                // order.
                setLanguage(supportedTags.first())
                download()
                load()
                ensureModel()
            }

            initialized = true

        } catch (error: Exception) {
            Log.e("MLKDI.Activity", "Error initializing InkLoader", error)
        }
    }
}
