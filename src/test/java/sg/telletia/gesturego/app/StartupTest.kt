package sg.telletia.gesturego.app

import androidx.work.WorkManager
import kotlinx.coroutines.isActive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.telletia.gesturego.app.sync.workers.SyncWorker

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun applicationStartsAndEnqueuesInitialSync() {
        val app = RuntimeEnvironment.getApplication() as NiaApplication
        assertTrue(app.profileVerifierLogger.scope.isActive)
        // WorkManager stays one instance for the whole run, so earlier starts' requests are there too.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(SyncWorker::class.java.name).get()
        assertTrue(work.isNotEmpty())
    }
}
