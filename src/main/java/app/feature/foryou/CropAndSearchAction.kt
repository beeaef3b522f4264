/*
 * Crops the captured screen to the selected rectangle and hands it to search as base64, once per
 * enable. It runs only while enabledState is true, and it sets that flag false again before
 * returning. The image is used when the app holds the assistant role or a bitmap was already
 * captured. Otherwise the user is asked to set the assistant app, and the crop rectangle is
 * cleared.
 */
package app.feature.foryou

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

class CropAndSearchAction(
    private val viewModel: ForYouViewModel,
    private val context: Context,
    private val enabledState: MutableState<Boolean>,
    private val bitmapState: State<Bitmap?>,
    private val base64State: MutableState<String?>,
    private val croppedState: MutableState<Bitmap?>,
    private val cropRectState: MutableState<RectF?>,
    private val searchTriggerState: MutableState<Boolean>
) {

    suspend fun run() {
        if (!enabledState.value) {
            return
        }

        var isAssist = viewModel.isAssistantApp(context)
        Log.d("AssistantApp", "Is Assistant App: $isAssist")
        var earlyReturn = false
        if (!isAssist) {
            if (bitmapState.value != null) {
                isAssist = true
            } else {
                Toast.makeText(
                    context,
                    "Please set GestureGo as the assistant app to enable this feature.",
                    Toast.LENGTH_SHORT
                ).show()
                cropRectState.value = null
                earlyReturn = true
            }
        }

        if (!earlyReturn) {
            val capturedBitmap = bitmapState.value
            if (capturedBitmap != null) {
                croppedState.value = bitmapState.value!!
                // With no crop rectangle the whole captured bitmap is searched. The rectangle must
                // lie inside the bitmap, or createBitmap throws. Float edges are truncated: a rect
                // at (10.7, 20.2) sized 100.2 by 200.3 crops at x 10, y 20, 100 by 200.
                val rect = cropRectState.value
                if (rect != null) {
                    croppedState.value = Bitmap.createBitmap(
                        capturedBitmap,
                        rect.left.toInt(),
                        rect.top.toInt(),
                        rect.width().toInt(),
                        rect.height().toInt()
                    )
                }

                val bitmapValue = croppedState.value!!
                val base64 = viewModel.bitmapToBase64(bitmapValue)
                // An empty base64 string counts as a failure: no search is triggered and the crop
                // rectangle is reset.
                if (base64.length > 0) {
                    searchTriggerState.value = true
                    base64State.value = base64
                } else {
                    Toast.makeText(
                        context,
                        "Server error. Please try again later.",
                        Toast.LENGTH_SHORT
                    ).show()
                    cropRectState.value = null
                    enabledState.value = false
                }
            }
        }

        enabledState.value = false
    }
}
