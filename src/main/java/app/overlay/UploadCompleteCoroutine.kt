/*
 * Passes the saved file's Uri, which may be null, to the upload handler as a suspend call.
 */
package app.overlay

import android.net.Uri

class UploadCompleteCoroutine(private val uploadHandler: UploadHandler, private val uri: Uri?) {
    suspend operator fun invoke() {
        uploadHandler.handleUri(uri)
    }
}
