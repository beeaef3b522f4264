// Stands in for Play Core's in-app update client (AppUpdateManager, its service and the request
// runnables). There is no app store on this machine, so the service never has a connection and
// every request ends in InstallException(-9): no update is offered.
package com.google.android.play.core.appupdate

import android.content.Context
import android.os.Handler
import com.google.android.play.core.appupdate.internal.ServiceLogger
import com.google.android.play.core.install.InstallException
import com.google.android.gms.tasks.TaskCompletionSource

/** AppUpdateManager: the context whose package is asked about, and the store service. */
class AppUpdateManager(val context: Context) {
    val service = UpdateService(context)
}

/** The store's update service; [connection] is null while no store is bound. */
class UpdateService(val context: Context) {
    val connection: UpdateConnection? = null

    companion object {
        @JvmField val logger = ServiceLogger("AppUpdateService")
    }
}

/** A bound store connection, posting requests on its handler. */
interface UpdateConnection {
    fun handler(): Handler
}

/**
 * A request posted to the store: (service, source, package, source) asks for the update info,
 * (service, source, source, package, 1) completes an update, (connection, source, source, request, 2)
 * runs [request] on the connection. Without a store each request fails its source.
 */
class UpdateTask(
    private val target: Any?,
    private val source: TaskCompletionSource<Any?>,
    private val second: Any?,
    private val request: Any?,
    private val kind: Int,
) : Runnable {
    constructor(service: UpdateService, source: TaskCompletionSource<Any?>, packageName: String, result: TaskCompletionSource<Any?>) :
        this(service, source, packageName, result, 0)

    override fun run() {
        if (kind == 2) (request as Runnable).run() else source.setException(InstallException(-9))
    }
}
