// Stands in for ML Kit digital ink's model download and management: the model file download
// manager, the shared model downloader, the file dependency manager's settings and the model
// manager. There is no model to fetch: a download completes at once, and a model counts as
// downloaded from then on.
package com.google.mlkit.vision.digitalink.downloading

import android.content.Context
import com.google.android.gms.internal.mlkit_vision_digital_ink.ComponentOption
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import java.io.File

/** The model file download manager: names the file a model is kept in. */
class ModelFileDownloadManager(private val context: Context?) {
    fun download(model: DigitalInkRecognitionModel): String =
        File(context?.filesDir ?: File("."), "digitalink/${model.modelName}").path
}

/** The shared model downloader of the runtime. */
class ModelDownloader(val runtime: MlKitContext) {
    companion object {
        @JvmField
        val OPTION = ComponentOption()
    }
}

/** The file dependency manager's settings: model paths and download states by language tag, the app context and the file downloader. */
class DependencyManagerConfig {
    lateinit var modelFiles: MutableMap<String, String>
    lateinit var modelStates: MutableMap<String, Boolean>
    @JvmField
    var context: Context? = null
    lateinit var downloader: ModelFileDownloadManager
}

/** The model manager: isModelDownloaded, download and the downloaded language tags. */
class DigitalInkModelManager(val context: Context?, private val config: DependencyManagerConfig, val downloader: ModelDownloader) :
    RemoteModelManagerInterface<DigitalInkRecognitionModel> {

    @Synchronized
    override fun isModelDownloaded(model: DigitalInkRecognitionModel): Task<Boolean> = Tasks.forResult(config.modelStates[model.modelName] == true)

    @Synchronized
    override fun download(model: DigitalInkRecognitionModel): Task<Any?> {
        config.modelFiles[model.modelName] = config.downloader.download(model)
        config.modelStates[model.modelName] = true
        return Tasks.forResult(null)
    }

    @Synchronized
    override fun getDownloadedModels(): Task<Set<String>> =
        Tasks.forResult(config.modelStates.filterValues { it }.keys.toSet())
}
