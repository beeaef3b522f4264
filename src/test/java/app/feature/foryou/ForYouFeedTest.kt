/*
 * Robolectric tests of the feed's first-start import, launching, deleting, re-import and image
 * upload. viewModel builds ForYouViewModel from the application's component, with the repository
 * from the repository helper. The two upload tests point the backend at a local BackendServer
 * through a system property: one with the server running, one after it has stopped.
 */
package app.feature.foryou

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.shortcuts.TopicsRepository
import app.sync.TopicSyncer
import backend.BackendServer
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import network.MediaNetworkApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.telletia.gesturego.R
import sg.telletia.gesturego.app.MainActivity
import sg.telletia.gesturego.app.NiaApplication
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetwork
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel
import sync.SyncManager
import testing.click
import testing.installLauncherApp
import testing.repository
import testing.settle
import testing.textViews
import testing.texts

@RunWith(RobolectricTestRunner::class)
class ForYouFeedTest {
    private val app = RuntimeEnvironment.getApplication() as NiaApplication

    /** The view model as the app's component builds it. */
    private fun viewModel(): ForYouViewModel {
        val c = app.component
        return ForYouViewModel(
            SavedStateHandle(), SyncManager(app), c.createAnalyticsTracker(), c.createUserDataRepository(),
            c.backendProvider.get() as MediaNetworkApi, repository(),
            TopicsRepository(TopicSyncer(c.provideTopicDao(), c.networkProvider.get() as RetrofitNetwork), c.createUserDataRepository()),
            app,
        )
    }

    /**
     * The saved names, from the first value that the repository's observeAll flow emits.
     */
    private fun savedNames(vm: ForYouViewModel) =
        runBlocking { vm.userNewsResourceRepository.observeAll().first().map { it.name } }

    @Test
    fun firstStartListsTheLauncherAppsATapLaunchesOneDeleteRemovesOneAndAnEmptyFeedSaysSo() {
        val mail = installLauncherApp("com.example.mail", "Mail")
        installLauncherApp("com.example.maps", "Maps")
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val screen = main.get().window.decorView
        assertTrue(settle { texts(screen).containsAll(listOf("Mail", "Maps")) })

        click(screen, "Mail")
        // Clicking Mail starts the Mail app's launcher activity.
        assertEquals(mail, shadowOf(app).nextStartedActivity.component)

        // Walks up from the Maps text to its first ancestor with a click listener. The Delete
        // clicked is then the one inside the Maps card.
        val mapsCard = generateSequence<View>(textViews(screen).first { it.text == "Maps" }) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertTrue(click(mapsCard, "Delete"))
        // Only Maps is gone; Mail is still listed.
        assertTrue(settle { "Maps" !in texts(screen) && "Mail" in texts(screen) })

        // Deleting every item (the app's own entry too) leaves the empty-feed card.
        assertTrue(settle { click(screen, "Delete"); app.getString(R.string.core_ui_no_news_available) in texts(screen) })
        main.pause().stop().destroy()
    }

    @Test
    fun aSecondStartImportsNothingAgain() {
        installLauncherApp("com.example.mail", "Mail")
        val first = viewModel()
        // Waits until hasRunOnce reports that the first view model's start has run.
        assertTrue(settle { first.hasRunOnce() })
        val saved = savedNames(first)
        // Mail was imported exactly once.
        assertEquals(1, saved.count { it == "Mail" })

        val second = viewModel()
        // Running the initial load again through a second view model must leave the saved names
        // unchanged.
        runBlocking { InitialLoadTask(second, app).execute() }
        assertEquals(saved, savedNames(second))
    }

    @Test
    fun anUploadedImageIsStoredOnTheServerAtTheUrlItAnswers() {
        val server = BackendServer().start()
        try {
            // Points the backend at the local server before the view model is built.
            System.setProperty("gesturego.backend.url", server.baseUrl)
            // A 4 by 3 red bitmap with one green pixel at (1, 2), so the checks below catch a lost
            // size or a moved pixel.
            val image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED); setPixel(1, 2, Color.GREEN) }
            val url = runBlocking { viewModel().uploadImageToMediaStorage(image).first() }
            // The URL the upload answers is read back with ImageIO, so the server must serve the
            // stored image there.
            val stored = ImageIO.read(URL(url))
            assertEquals(4 to 3, stored.width to stored.height)
            // getRGB returns ARGB ints, which equal the opaque Color.RED and Color.GREEN values.
            assertEquals(listOf(Color.RED, Color.GREEN), listOf(stored.getRGB(0, 0), stored.getRGB(1, 2)))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedUploadEndsWithoutItsCallbackAndWithoutAnUncaughtError() {
        // Starting and then stopping the server leaves a base URL that nothing answers, so the
        // upload fails.
        val stopped = BackendServer().start().apply { stop() }
        System.setProperty("gesturego.backend.url", stopped.baseUrl)
        val uncaught = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Errors escaping on this thread are collected, so the assertion below can check that none
        // arrived.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val vm = viewModel()
            // The jobs running before the upload. The set difference below leaves the single job
            // that uploadImage launches.
            val running = vm.viewModelScope.coroutineContext.job.children.toSet()
            var answered = false
            vm.uploadImage(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)) { answered = true }
            val upload = (vm.viewModelScope.coroutineContext.job.children.toSet() - running).single()
            // The upload job must complete while the callback stays unused and nothing escapes
            // uncaught.
            assertTrue(settle { upload.isCompleted })
            assertEquals(emptyList<Throwable>(), uncaught)
            assertFalse(answered)
        } finally {
            // Restores the thread's earlier handler for the tests that follow.
            thread.uncaughtExceptionHandler = handler
        }
    }
}
