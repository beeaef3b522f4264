/*
 * Provides WorkManager with a configuration that uses the injected worker factory. On startup it
 * enqueues the initial sync request and launches the profile verifier action in that logger's own
 * scope.
 */
package sg.telletia.gesturego.app

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.di.InjectingApplication
import common.SyncRequests
import dagger.Lazy
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import profiling.ProfileVerifierAction
import profiling.ProfileVerifierLogger

class NiaApplication : InjectingApplication(), Configuration.Provider {

    @Inject
    lateinit var applicationScope: Lazy<*>

    @Inject
    lateinit var profileVerifierLogger: ProfileVerifierLogger

    @Inject
    lateinit var workerFactory: WorkerFactory

    // WorkManager builds the sync worker through the injected factory.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()

        // Runs each time the application is created, and the request is wrapped in a one-element
        // list for enqueue.
        WorkManager.getInstance(this).enqueue(Collections.singletonList(SyncRequests.initial()))

        // Runs in the logger's scope, so onCreate does not wait for it.
        profileVerifierLogger.scope.launch(block = ProfileVerifierAction(2, null))
    }

}
