package app.overlay

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Saves a captured screenshot in [scopeOwner]'s scope and hands its Uri to [uploadHandler]; [onFailure]
 * runs when there is no bitmap.
 */
class SaveScreenshotCallback(
    private val scopeOwner: LifecycleOwner,
    private val uploadHandler: UploadHandler,
    private val onFailure: () -> Unit,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) {
            onFailure()
            return
        }
        scopeOwner.lifecycleScope.launch { SaveAndDispatchCoroutine(bitmap, uploadHandler)() }
    }
}
