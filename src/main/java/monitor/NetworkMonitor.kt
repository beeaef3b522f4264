/*
 * Reports connectivity as a cold flow. Each collector registers its own callback for networks with
 * internet capability, gets the current state at once and unregisters when it stops collecting.
 * Conflation hands a slow collector only the newest value.
 */
package monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/** Whether the device is online, followed through the connectivity callbacks. */
class NetworkMonitor(private val context: Context) {
    val isOnline: Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // Without a connectivity service the flow emits false once and then ends.
        if (manager == null) {
            trySend(false)
            close()
            return@callbackFlow
        }
        // Tracks every available network, so losing one reports offline only when none is left.
        // For example, with Wi-Fi and mobile both up, losing Wi-Fi still sends true.
        val networks = mutableSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks += network
                trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                trySend(networks.isNotEmpty())
            }
        }
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback,
        )
        // Gives collectors the current state without waiting for a callback. With no active
        // network the chain yields null, and the comparison with true gives false.
        trySend(manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.conflate()
}
