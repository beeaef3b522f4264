/*
 * Holds the model and recognizer used by StrokeManager, both initially null. It also holds the
 * RemoteModelManager, fetched once at construction, so MlKitContext must already be initialized.
 */
package ink.gesture

import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer

internal class InkRecognizerHolder() {

    val modelManager: RemoteModelManager
    var model: DigitalInkRecognitionModel? = null
    var recognizer: DigitalInkRecognizer? = null

    init {
        // Fetches the shared model manager instance
        modelManager = synchronized(RemoteModelManager::class.java) {
            MlKitContext.getInstance().get(RemoteModelManager::class.java) as RemoteModelManager
        }
    }
}
