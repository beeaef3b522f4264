// Stands in for ML Kit digital ink's model download and management (renamed a_2, b_2, c_2). There is
// no model to fetch: a download completes at once, and a model counts as downloaded from then on.
package com.google.mlkit.vision.digitalink.downloading

import android.content.Context
import com.google.android.gms.internal.mlkit_vision_digital_ink.X1_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import common.ComponentRuntime
import config.DependencyManagerConfig
import java.io.File

/** The model file downloader: names the file a model is kept in. */
class a_2(private val context: Context?) {
    fun download(model: M5.a_2): String =
        File(context?.filesDir ?: File("."), "digitalink/${model.name}").path
}

/** The shared model downloader of the runtime. */
class b_2(val runtime: ComponentRuntime) {
    companion object {
        @JvmField
        val A = X1_2()
    }
}

/** The model manager: isModelDownloaded (`b`), download and the downloaded language tags. */
class c_2(val context: Context?, private val config: DependencyManagerConfig, val downloader: b_2) {

    @Synchronized
    fun b(model: M5.a_2): Task<Boolean> = Tasks.forResult(config.modelStates[model.name] == true)

    @Synchronized
    fun download(model: M5.a_2): Task<Any?> {
        config.modelFiles[model.name] = config.downloader.download(model)
        config.modelStates[model.name] = true
        return Tasks.forResult(null)
    }

    @Synchronized
    fun getDownloadedModels(): Task<Set<String>> =
        Tasks.forResult(config.modelStates.filterValues { it }.keys.toSet())
}
