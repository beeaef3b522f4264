// Stand-in for the Firebase Analytics KTX holder of the shared instance.
package tracking

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null
}
