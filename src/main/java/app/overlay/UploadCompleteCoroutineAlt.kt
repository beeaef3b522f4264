package app.overlay

import android.net.Uri

/**
 * uri is null when saving the image failed.
 */
class UploadCompleteCoroutineAlt(private val owner: UploadHandler, private val uri: Uri?) {
    suspend operator fun invoke() {
        owner.handleUri(uri)
    }
}
