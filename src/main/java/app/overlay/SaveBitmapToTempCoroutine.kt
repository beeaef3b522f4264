/*
 * Compresses a bitmap as PNG into a new file in the default temp directory and returns its file
 * Uri. If any step throws, it logs the error and returns null.
 */
package app.overlay

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream

class SaveBitmapToTempCoroutine(private val bitmap: Bitmap) {

    fun invoke(): Uri? =
        try {
            // Save bitmap to temp and get uri
            val tempFile = File.createTempFile("upload", ".png")
            // use closes the stream even when compress throws; PNG is lossless, so the quality
            // value 50 has no effect.
            FileOutputStream(tempFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out)
            }
            Uri.fromFile(tempFile)
        } catch (e: Exception) {
            Log.e("GestureGo", "Error creating temp file", e)
            null
        }
}
