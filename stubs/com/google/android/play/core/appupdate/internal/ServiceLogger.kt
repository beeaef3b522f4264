// Stands in for Play Core's service logger: messages tagged and formatted for Logcat.
package com.google.android.play.core.appupdate.internal

import android.util.Log
import java.util.Locale

class ServiceLogger(val tag: String) {
    fun info(format: String, args: Array<Any?>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, format, args))
    }

    companion object {
        @JvmStatic fun format(tag: String, format: String, args: Array<Any?>): String =
            "UID: [${android.os.Process.myUid()}]  PID: [${android.os.Process.myPid()}] $tag : " +
                String.format(Locale.US, format, *args)
    }
}
