/*
 * Exposes the device's time zone as a hot StateFlow that starts from the zone at construction.
 * While it has subscribers, a receiver for the time-zone-changed broadcast pushes the default zone
 * on each change. The upstream, including registration, runs on the given IO dispatcher and stops
 * 5 seconds after the last subscriber leaves.
 */
package monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import java.util.TimeZone

/** The device's time zone, followed through the time-zone-changed broadcast. */
class TimeZoneMonitor(
    val context: Context,
    scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) {
    val currentTimeZone: StateFlow<TimeZone> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(TimeZone.getDefault())
            }
        }
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        // Emits once after registering, so that a zone change made while no receiver was
        // registered is still picked up.
        trySend(TimeZone.getDefault())
        awaitClose { context.unregisterReceiver(receiver) }
    }.flowOn(ioDispatcher).stateIn(scope, SharingStarted.WhileSubscribed(5_000), TimeZone.getDefault())
}
