package app.assistant

import android.view.View
import sg.telletia.gesturego.app.service.FloatingButtonService

/** Work posted to the floating button service; kind 21, after an activity is launched, shows the button again. */
class ServiceRunnable(private val service: FloatingButtonService, private val kind: Int) : Runnable {
    override fun run() {
        service.overlayButton.visibility = View.VISIBLE
    }
}
