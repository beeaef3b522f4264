package ink.gesture

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.inject.Provider
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface
import com.google.mlkit.vision.digitalink.DigitalInkRecognition
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions
import com.google.mlkit.vision.digitalink.Ink

/**
 * Holds the ink being drawn, the model and recognizer of the chosen language, and the latest
 * recognition. Message 1, posted a second after a stroke ends and dropped by any new touch, hands
 * that recognition to InkLoader's ink listeners.
 */
class StrokeManager {

    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) commitResult()
        true
    }

    // The stroke being drawn, and the ink of the finished strokes.
    var strokeBuilder = Ink.Stroke.builder()
    var inkBuilder = Ink.builder()

    var recognitionReady = false
    var autoDownload = false
    var downloadListener: DownloadListener? = null
    var errorListener: ErrorListener? = null
    var statusListener: StatusListener? = null

    internal val recognizerHolder = InkRecognizerHolder()

    @Volatile
    var task: RecognitionTask? = null

    fun reportError(message: String) {
        Log.e("MLKD.StrokeManager", message)
        statusListener?.onStatusChanged(message)
    }

    fun setLanguage(languageTag: String) {
        val identifier = DigitalInkRecognitionModelIdentifier.fromLanguageTag(languageTag) ?: return reportError("No model for language: $languageTag")
        recognizerHolder.recognizer?.close()
        recognizerHolder.recognizer = null
        recognizerHolder.model = DigitalInkRecognitionModel.builder(identifier).build()
    }

    private fun modelManager(): RemoteModelManagerInterface<DigitalInkRecognitionModel> =
        (recognizerHolder.modelManager.managerProviders[DigitalInkRecognitionModel::class.java] as Provider<*>).get() as RemoteModelManagerInterface<DigitalInkRecognitionModel>

    fun download() {
        val model = recognizerHolder.model ?: return reportError("Model not set")
        modelManager().download(model)
            .addOnFailureListener { LanguageCallback(this, 0).invoke(it.message) }
    }

    fun load() {
        val model = recognizerHolder.model ?: return reportError("Model not set")
        if (recognizerHolder.recognizer == null) {
            recognizerHolder.recognizer = DigitalInkRecognition.getClient(DigitalInkRecognizerOptions.builder(model).build())
        }
    }

    /**
     * Downloads the model when it is missing and downloads are automatic, then refreshes the
     * languages' downloaded flags.
     */
    fun ensureModel() {
        val model = recognizerHolder.model ?: return reportError("Model not set")
        val manager = modelManager()
        manager.isModelDownloaded(model).addOnSuccessListener { downloaded -> if (!downloaded && autoDownload) download() }
        manager.getDownloadedModels().addOnSuccessListener(LanguageCallback(this, 1))
    }

    /**
     * Starts a new ink: the finished strokes and the stroke being drawn are dropped.
     */
    fun clear() {
        strokeBuilder = Ink.Stroke.builder()
        inkBuilder = Ink.builder()
    }

    /**
     * Clears the ink and drops the pending recognition.
     */
    fun reset() {
        handler.removeMessages(1)
        task = null
        clear()
    }

    private fun commitResult() {
        val result = task?.result ?: return
        task = null
        for (inkListener in InkLoader.inkListeners) {
            inkListener.onInkRecognized(listOf(result))
        }
    }
}
