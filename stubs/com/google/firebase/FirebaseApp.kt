// Stands in for FirebaseApp: the default app, holding the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    /**
     * Empty in this stub; the real FirebaseApp throws once the app is deleted.
     */
    fun checkNotDeleted() {}

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = checkNotNull(default) { "Default FirebaseApp is not initialized in this process." }
    }
}
