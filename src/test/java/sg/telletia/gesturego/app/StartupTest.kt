/*
 * Checks that the application's onCreate enqueues exactly one work request: a SyncWorker tagged
 * only with its class name and needing a connected network. The WorkManager singleton is wrapped
 * in a delegate that forwards each request to the real instance and records it. The delegate is
 * removed in finally so later code gets the real manager even if onCreate throws.
 */
package sg.telletia.gesturego.app

import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.telletia.gesturego.app.sync.workers.SyncWorker

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun theApplicationsStartEnqueuesTheInitialSyncForWhenANetworkIsUp() {
        val app = RuntimeEnvironment.getApplication() as NiaApplication
        // WorkManager stays one instance for the whole run; a stand-in for it records what this start enqueues.
        val workManager = WorkManagerImpl.getInstance(app)
        val enqueued = ArrayList<WorkRequest>()
        WorkManagerImpl.setDelegate(object : WorkManagerImpl(app, workManager.configuration, workManager.workTaskExecutor, workManager.workDatabase) {
            // Forwards first, so the work is still scheduled, then records the requests.
            override fun enqueue(requests: List<WorkRequest>): Operation = workManager.enqueue(requests).also { enqueued += requests }
        })
        try {
            // Calls onCreate again by hand, since Robolectric already ran it while building the
            // application, before the delegate was set.
            app.onCreate()
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
        // single() fails on zero or several requests.
        val request = enqueued.single()
        assertEquals(SyncWorker::class.java.name, request.workSpec.workerClassName)
        assertEquals(setOf(SyncWorker::class.java.name), request.tags)
        assertEquals(NetworkType.CONNECTED, request.workSpec.constraints.requiredNetworkType)
    }
}
