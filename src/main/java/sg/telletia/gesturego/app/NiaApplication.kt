package sg.telletia.gesturego.app

import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.di.InjectingApplication
import common.SyncRequests
import config.ConfigurationProvider
import dagger.Lazy
import java.util.Collections
import javax.inject.Inject
import launching.CoroutineLauncher
import persistence.WorkScheduler
import profiling.ProfileVerifierAction
import profiling.ProfileVerifierLogger

class NiaApplication : InjectingApplication(), ConfigurationProvider {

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

        // The initial sync is enqueued on every process start, as a one-item list.
        WorkScheduler.getInstance(this).enqueue(Collections.singletonList(SyncRequests.initial()))

        // Profile verification logging runs in the logger's own scope, not tied to any activity.
        CoroutineLauncher.start(profileVerifierLogger.scope, null, null, ProfileVerifierAction(2, null), 3)
    }

}
