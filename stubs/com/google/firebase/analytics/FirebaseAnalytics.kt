// Stand-in for Firebase Analytics: each event is written to Logcat.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor(private val context: Context) {
    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" } ?: ""
        Log.i("FirebaseAnalytics", "$name($text)")
    }

    companion object {
        /**
         * Makes a new instance on each call; Firebase returns one shared instance.
         */
        @JvmStatic
        fun getInstance(context: Context) = FirebaseAnalytics(context.applicationContext)
    }
}
