/*
 * Writes a bitmap to a temporary PNG on the IO dispatcher, then hands the resulting Uri, or null
 * when saving failed, to the upload handler on the main dispatcher.
 */
package app.overlay

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAndDispatchCoroutine(private val bitmap: Bitmap, private val uploadHandler: UploadHandler) {

    suspend operator fun invoke() {
        val uri =
            withContext(Dispatchers.IO) {
                SaveBitmapToTempCoroutine(bitmap).invoke()
            }

        // Switching to Main makes handleUri run on the UI thread whatever context the caller used.
        withContext(Dispatchers.Main) {
            UploadCompleteCoroutine(uploadHandler, uri).invoke()
        }
    }
}
