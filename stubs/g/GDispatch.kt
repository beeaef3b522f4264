// Stands in for the time-zone receiver under its name g.D_2.
@file:Suppress("ClassName")

package g

typealias D_2 = android.content.BroadcastReceiver
