package app.overlay

import android.content.Context
import app.helpers.ServiceHelper

/** Takes the floating button away by stopping its service. */
class OverlayHandle(private val context: Context) {
    fun hide() {
        context.stopService(ServiceHelper.intent(context))
    }
}
