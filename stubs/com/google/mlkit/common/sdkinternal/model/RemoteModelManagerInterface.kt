// Stands in for ML Kit common's RemoteModelManagerInterface: whether a model is downloaded, its
// download, and the downloaded models (by language tag here).
package com.google.mlkit.common.sdkinternal.model

import com.google.android.gms.tasks.Task

interface RemoteModelManagerInterface<T> {
    fun isModelDownloaded(model: T): Task<Boolean>

    fun download(model: T): Task<Any?>

    fun getDownloadedModels(): Task<Set<String>>
}
