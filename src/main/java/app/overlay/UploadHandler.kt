package app.overlay

import android.net.Uri

/** Receives the Uri of a saved screenshot, or null when saving it failed. */
interface UploadHandler {
    fun handleUri(uri: Uri?)
}
