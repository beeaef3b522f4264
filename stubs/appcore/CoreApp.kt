// Stand-in for FirebaseApp: the default app, holding the application context.
package appcore

import android.content.Context

class CoreApp private constructor(val context: Context) {
    fun ensureAlive() {}

    companion object {
        @Volatile
        private var default: CoreApp? = null

        fun initialize(context: Context): CoreApp = CoreApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getDefault(): CoreApp = checkNotNull(default) { "Default FirebaseApp is not initialized in this process." }
    }
}
