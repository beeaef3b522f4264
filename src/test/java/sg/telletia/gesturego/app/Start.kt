/*
 * Runs the whole app under Robolectric against a BackendServer loaded from a JSON file, printing
 * what happens instead of asserting. The server starts once before the class, and its URL is put
 * in a system property. The test then brings the network up so the sync worker's network
 * constraint holds. It polls WorkManager until the sync work has finished or run at least once,
 * then prints stored topics and items. Finally it launches MainActivity and then
 * DrawGestureActivity, idling each for about a second before printing its visible texts and
 * tearing it down.
 */
package sg.telletia.gesturego.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import app.sync.TopicFilterRequest
import androidx.work.WorkManager
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import sg.telletia.gesturego.app.sync.workers.SyncWorker
import sg.telletia.gesturego.app.ui.DrawGestureActivity

/**
 * The README's start command: starts the backend stand-in and the app the way Android does, and
 * prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as NiaApplication
        // backend is the server the companion started before the class.
        println("Started ${app.javaClass.name} (${app.packageName}), backend at ${backend.baseUrl}")
        bringNetworkUp(app)
        val workManager = WorkManager.getInstance(app)
        // get() blocks until WorkManager answers.
        var work = workManager.getWorkInfosByTag(SyncWorker::class.java.name).get()
        work.forEach { println("Enqueued ${SyncWorker::class.java.simpleName} ${it.id}: ${it.state}") }
        for (i in 0 until 100) {
            // Stops when every sync has finished, or has run once and is queued again as after a
            // retry; at most 100 rounds of 100 ms, about ten seconds, and an empty list stops it
            // at once since all() is true.
            if (work.all { it.state.isFinished || it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED }) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            work = workManager.getWorkInfosByTag(SyncWorker::class.java.name).get()
        }
        work.forEach { println("Sync ${it.id}: ${it.state}") }
        val repository = app.component.createRepository()
        val topics = runBlocking { repository.topicDao.observeTopics().first() }
        println("Topics stored: ${topics.joinToString { it.name }}")
        // A default filter request, so every stored item is listed.
        val items = runBlocking { repository.queryPages(TopicFilterRequest()).first() }
        println("Items stored: ${items.joinToString { "${it.name} (${it.type})" }}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        // Fifty idles with short real sleeps let background loading reach the screen.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        println("MainActivity (${launcher.action}) shows: ${texts(controller.get().window.decorView).joinToString(" | ")}")
        // Torn down before the next screen so only one activity is alive at a time.
        controller.pause().stop().destroy()
        val assist = Robolectric.buildActivity(DrawGestureActivity::class.java, Intent(Intent.ACTION_ASSIST)).setup()
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        println("DrawGestureActivity (${Intent.ACTION_ASSIST}) shows: ${texts(assist.get().window.decorView).joinToString(" | ")}")
        assist.pause().stop().destroy()
    }

    /** The texts a screen shows, in view order; other shown views by their kind (an image, the drawing view). */
    private fun texts(view: View): List<String> = when {
        // An invisible view hides its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup && view.childCount > 0 -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Leaf views, and childless groups from the ink package, appear by content description or
        // else class name; other childless groups add nothing.
        view !is ViewGroup || view.javaClass.name.startsWith("ink.") ->
            listOf("[${view.contentDescription ?: view.javaClass.simpleName}]")
        else -> emptyList()
    }

    /** The device's network is up and validated, as on a phone online, so the sync's constraint holds. */
    private fun bringNetworkUp(app: NiaApplication) {
        // The shadow of this service lets the test set network capabilities.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Listeners registered before this call are told of the change directly, so a constraint
        // tracker that is already listening sees the network as up.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    companion object {
        /**
         * Set in startBackend before any test runs.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The path is relative to the working directory the tests run in.
            backend = BackendServer.fromFile(File("stubs/backend/content.json")).start()
            // Set before the test starts the app, so anything reading the property during start-up
            // gets this server's URL.
            System.setProperty("gesturego.backend.url", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
