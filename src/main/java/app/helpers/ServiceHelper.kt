package app.helpers

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Starts the floating button service from [context]. */
class ServiceHelper(val context: Context) {
    companion object {
        /** The floating button service, named so that this part builds before the service class joins. */
        const val FLOATING_BUTTON_SERVICE = "sg.telletia.gesturego.app.service.FloatingButtonService"

        fun intent(context: Context): Intent =
            Intent().setComponent(ComponentName(context.packageName, FLOATING_BUTTON_SERVICE))

        fun launch(helper: ServiceHelper) {
            helper.context.startService(intent(helper.context))
        }
    }
}
