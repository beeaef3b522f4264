/*
 * Builds the list of proxies that a connection to an address may try and reports whether any route
 * is left. On creation it resolves the proxies once: the address's explicit proxy alone, else the
 * proxy selector's answer for the URL, else a direct connection. hasNext then checks the proxy
 * cursor and the postponed-route list.
 */
package app.routing

import okhttp3.Address
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.internal.connection.RealCall
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp3.internal.connection.RouteDatabase
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayList

class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: RealCall,
    private val eventListener: EventListener
) {
    private var proxies: List<Proxy> = emptyList()
    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    /**
     * While this list holds any routes, hasNext stays true even after every proxy has been used.
     */
    private val postponedRoutes = ArrayList<Any>()

    private var nextProxyIndex: Int = 0

    init {
        resetNextProxy(address.url, address.proxy)
    }

    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {

        // An explicit proxy wins; otherwise ask the proxy selector, falling back to a direct connection.
        proxies =
            if (proxy != null) {
                listOf(proxy)
            } else {
                val urlUri = url.toUri()
                // Without a host, the selector is skipped and a direct connection is used.
                if (urlUri.host == null) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    val proxiesOrNull = address.proxySelector.select(urlUri)
                    // A null or empty answer from the selector also falls back to NO_PROXY, so
                    // proxies always holds at least one entry after a reset.
                    if (!proxiesOrNull.isNullOrEmpty()) {
                        proxiesOrNull.toImmutableList()
                    } else {
                        immutableListOf(Proxy.NO_PROXY)
                    }
                }
            }
        // The cursor is restarted so the first proxy in the new list is tried next.
        nextProxyIndex = 0
    }

    operator fun hasNext(): Boolean {
        // This is true right after construction, since proxies is never empty and nothing shown
        // here advances the index.
        return nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()
    }
}
