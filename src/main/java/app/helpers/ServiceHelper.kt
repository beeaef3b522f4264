/*
 * Builds the explicit intent for the floating button service and starts the service with the
 * helper's context.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import sg.telletia.gesturego.app.service.FloatingButtonService

/** Starts the floating button service from [context]. */
class ServiceHelper(val context: Context) {
    companion object {
        /**
         * OverlayHandle stops the service through this same intent.
         */
        fun intent(context: Context): Intent = Intent(context, FloatingButtonService::class.java)

        fun launch(helper: ServiceHelper) {
            helper.context.startService(intent(helper.context))
        }
    }
}
