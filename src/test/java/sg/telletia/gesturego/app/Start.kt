package sg.telletia.gesturego.app

import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/** The README's start command: starts the app the way Android does and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Started ${app.javaClass.name} (${app.packageName})")
        ShadowLooper.idleMainLooper()
        for (work in WorkManager.getInstance(app).getWorkInfosByTag(SyncWorker::class.java.name).get()) {
            println("Enqueued ${SyncWorker::class.java.simpleName} ${work.id}: ${work.state}")
        }
    }
}
