package app.feature.foryou

import android.content.ComponentName
import android.graphics.Bitmap
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.shortcuts.TopicsRepository
import app.sync.TopicSyncer
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.MediaNetworkApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.telletia.gesturego.R
import sg.telletia.gesturego.app.NiaApplication
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetwork
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel
import sync.SyncManager

@RunWith(RobolectricTestRunner::class)
class ForYouFeedTest {
    private val app = RuntimeEnvironment.getApplication() as NiaApplication

    private fun installLauncherApp(pkg: String, label: String): ComponentName {
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val activity = ActivityInfo().apply {
            packageName = pkg; name = component.className; exported = true
            nonLocalizedLabel = label; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
        shadowOf(app.packageManager).addOrUpdateActivity(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        return component
    }

    /** The view model as the app's component builds it. */
    private fun viewModel(): ForYouViewModel {
        val c = app.component
        return ForYouViewModel(
            SavedStateHandle(), SyncManager(app), c.createAnalyticsTracker(), c.createAppDependencies(),
            c.backendProvider.get() as MediaNetworkApi, AppComponent.createUserContentRepository(c),
            TopicsRepository(TopicSyncer(c.provideTopicDao(), c.networkProvider.get() as RetrofitNetwork), c.createAppDependencies()),
            app,
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun savedNames(vm: ForYouViewModel) =
        runBlocking { vm.userNewsResourceRepository.observeAll().first().map { it.name } }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun View.clickableAncestor(): View = if (hasOnClickListeners()) this else (parent as View).clickableAncestor()

    @Test
    fun firstStartListsTheLauncherAppsATapLaunchesOneDeleteRemovesOneAndAnEmptyFeedSaysSo() {
        val mail = installLauncherApp("com.example.mail", "Mail")
        installLauncherApp("com.example.maps", "Maps")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = viewModel()
        activity.setContent { ForYouFeed({}, Modifier, vm) }
        val root = activity.window.decorView
        // The once-flag is stored after the last item is saved, so it may follow the items' display.
        waitFor { root.withText("Mail") != null && root.withText("Maps") != null && vm.hasRunOnce() }

        root.withText("Mail")!!.clickableAncestor().performClick()
        assertEquals(mail, shadowOf(app).nextStartedActivity.component)

        root.withText("Maps")!!.clickableAncestor().withText("Delete")!!.clickableAncestor().performClick()
        waitFor { root.withText("Maps") == null }
        assertTrue(root.withText("Mail") != null)

        // Deleting every item (the app's own entry too) leaves the empty-feed card.
        waitFor { root.withText("Delete")?.clickableAncestor()?.performClick(); root.withText(app.getString(R.string.core_ui_no_news_available)) != null }
    }

    @Test
    fun aSecondStartImportsNothingAgain() {
        installLauncherApp("com.example.mail", "Mail")
        val first = viewModel()
        waitFor { first.hasRunOnce() }
        val saved = savedNames(first)
        assertEquals(1, saved.count { it == "Mail" })

        val second = viewModel()
        runBlocking { InitialLoadTask(second, app).execute() }
        assertEquals(saved, savedNames(second))
    }

    @Test
    fun anUploadedImageGivesTheUrlTheServerAnswered() {
        val server = BackendServer().start()
        try {
            System.setProperty("gesturego.backend.url", server.baseUrl)
            val image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
            val url = runBlocking { viewModel().uploadImageToMediaStorage(image).first() }
            assertTrue(url, url.startsWith("${server.baseUrl}media/"))
        } finally {
            server.stop()
        }
    }
}
