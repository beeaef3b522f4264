/*
 * Shows a toast when the status listener reports exactly "Model not downloaded yet." and ignores
 * every other message. The index only picks the toast's string resource: 0 uses the bookmarks
 * text, and any other value uses the foryou text.
 */
package app.feature.bookmarks

import android.content.Context
import android.widget.Toast
import ink.gesture.StatusListener
import sg.telletia.gesturego.R

class ModelNotReadyListener(
    private val context: Context,
    private val index: Int
) : StatusListener {
    override fun onStatusChanged(message: String) {
        when (index) {
            0 -> {
                // The match is exact and case-sensitive, so a reworded status message shows no
                // toast.
                if (message == "Model not downloaded yet.") {
                    Toast.makeText(
                        context,
                        context.getString(R.string.feature_bookmarks_model_not_ready),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                if (message == "Model not downloaded yet.") {
                    Toast.makeText(
                        context,
                        context.getString(R.string.feature_foryou_model_not_ready),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
