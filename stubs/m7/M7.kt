// Stands in for the app's network callback and time-zone monitor under their names in m7.
@file:Suppress("ClassName")

package m7

import android.content.Context

typealias a_2 = android.net.ConnectivityManager.NetworkCallback

/** The time-zone monitor: [a] the context its receiver is registered with. */
class e_2(@JvmField val a: Context)
