/*
 * Builds SyncWorker for WorkManager, taking its dependencies from the component that the
 * SingletonProvider holds. Returning null for any other class name lets WorkManager use its
 * default factory.
 */
package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.sync.TopicSyncer
import com.google.firebase.messaging.FirebaseMessaging
import notifications.Notifier
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetwork
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/** Builds the app's workers with their dependencies from the component; other workers go to the default factory. */
internal class ProviderBackedFactory(private val provider: SingletonProvider) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // The comparison is on the full class name, so a renamed or moved worker class no longer
        // matches.
        if (workerClassName != SyncWorker::class.java.name) return null
        val component = provider.component
        // One repository instance fills two of SyncWorker's constructor parameters.
        val repository = component.createRepository()
        // The same network instance goes to both TopicSyncer and the worker.
        val network = component.networkProvider.get() as RetrofitNetwork
        return SyncWorker(
            appContext,
            workerParameters,
            component.createAnalyticsTracker(),
            repository,
            repository,
            TopicSyncer(component.provideTopicDao(), network),
            component.messagingProvider.get() as FirebaseMessaging,
            component.notifierProvider.get() as Notifier,
            network,
        )
    }
}
