/*
 * Hosts the app's single Compose screen and keeps the splash screen up until the collected UI
 * state allows it to go. onCreate builds one snapshot state that a lifecycle-scoped collector
 * writes and that both the splash condition and the themed content read. It then asks the app
 * update service for update info, and only a successful result reaches the update manager through
 * a main-thread listener. onPause and onResume switch JankStats frame timing off and on, and
 * onResume also posts a request to complete an update.
 */
package sg.telletia.gesturego.app

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.di.InAppUpdateManager
import app.di.InjectingActivity
import app.di.MainActivityViewModel
import app.di.CallbackListener
import app.di.UiStateCollector
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.UpdateService
import com.google.android.play.core.appupdate.UpdateTask
import com.google.android.play.core.appupdate.internal.ServiceLogger
import com.google.android.play.core.install.InstallException
import callbacks.UpdateInfoCallback
import app.analytics.EventLogger
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch
import mainui.MainUiStateLoading
import androidx.core.splashscreen.SplashScreen
import androidx.metrics.performance.JankStats
import screen.StateCondition
import monitor.NetworkMonitor
import app.sync.NewsSyncRepository
import theme.ThemeSelector
import monitor.TimeZoneMonitor

class MainActivity : InjectingActivity() {

    @Inject
    lateinit var userNewsResourceRepository: NewsSyncRepository

    /**
     * Held as Lazy<*> and cast to JankStats only inside onPause and onResume, so the stats object
     * is not built until the first pause or resume.
     */
    @Inject
    lateinit var lazyStats: Lazy<*>

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var analyticsHelper: EventLogger

    @Inject
    lateinit var timeZoneMonitor: TimeZoneMonitor

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Set in onCreate and read in onResume; the activity lifecycle runs onCreate first, so the
     * field is always assigned before onResume reads it.
     */
    lateinit var inAppUpdateManager: InAppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // From Android S upward SplashScreen.Impl31 is used; older releases get SplashScreen.Impl. Both
        // are driven the same way below.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.Impl31(this)
        } else {
            SplashScreen.Impl(this)
        }
        // Installed before super.onCreate, which is the order the splash screen library expects.
        splashScreen.install()
        super.onCreate(savedInstanceState)
        // Starts at MainUiStateLoading; this one state object is shared by the collector, the
        // splash condition and the content, so all three see the same value.
        val uiState = mutableStateOf(MainUiStateLoading, StructuralEqualityPolicy)

        // Launched in lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = UiStateCollector(this, uiState, null))
        // The splash screen stays up as long as the condition on the UI state holds
        splashScreen.setKeepOnScreenCondition(StateCondition(uiState, 21))
        enableEdgeToEdge()
        val content = ThemeSelector(11, this, uiState)
        setContent(null, ComposableLambdaImpl(-305140512, content, true))

        val manager = InAppUpdateManager(this)
        inAppUpdateManager = manager

        // Request the update info and hand it to the update manager once it arrives
        val appUpdateManager = manager.appUpdateManager
        val packageName = appUpdateManager.context.packageName
        val service = appUpdateManager.service
        val connection = service.connection
        val appUpdateInfoTask: Task<Any?>
        // With no service connection, the error is logged only if the PlayCore tag is loggable at
        // ERROR, and the task fails at once, so the success listener below never runs.
        if (connection == null) {
            val args = arrayOf<Any?>(-9)
            val logger = UpdateService.logger
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", ServiceLogger.format(logger.tag, "onError(%d)", args))
            }
            appUpdateInfoTask = Tasks.forException(InstallException(-9))
        } else {
            val args = arrayOf<Any?>(packageName)
            UpdateService.logger.info("requestUpdateInfo(%s)", args)
            val source = TaskCompletionSource<Any?>()
            val request = UpdateTask(service, source, packageName, source)
            // The request is wrapped in a second UpdateTask and posted to the connection's
            // handler, so it runs on that handler's thread; its outcome arrives through the task
            // of source.
            val posted = UpdateTask(connection, source, source, request, 2)
            connection.handler().post(posted)
            appUpdateInfoTask = source.task
        }
        val listener = UpdateInfoCallback(manager, 4)
        // Only success is handled; a failed task, including the no-connection case, is not
        // observed here.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, CallbackListener(0, listener))
    }

    override fun onPause() {
        // Turns frame timing off while paused; onResume turns it back on, so the two calls stay
        // paired.
        super.onPause()
        (lazyStats.get() as JankStats)
            .implementation
            .setupFrameTimer(false)
    }

    override fun onResume() {
        super.onResume()
        (lazyStats.get() as JankStats)
            .implementation
            .setupFrameTimer(true)

        // Complete a downloaded update, if there is one
        val appUpdateManager = inAppUpdateManager.appUpdateManager
        val packageName = appUpdateManager.context.packageName
        val service = appUpdateManager.service
        val connection = service.connection
        if (connection == null) {
            val args = arrayOf<Any?>(-9)
            val logger = UpdateService.logger
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", ServiceLogger.format(logger.tag, "onError(%d)", args))
            }
            // The failed task is not kept, so nothing observes this failure beyond the log line.
            Tasks.forException<Any?>(InstallException(-9))
        } else {
            val args = arrayOf<Any?>(packageName)
            UpdateService.logger.info("completeUpdate(%s)", args)
            val source = TaskCompletionSource<Any?>()
            // Built with different arguments from the info request in onCreate; the task of source
            // is not kept, so the result of the completion request is not observed.
            val request = UpdateTask(service, source, source, packageName, 1)
            val posted = UpdateTask(connection, source, source, request, 2)
            connection.handler().post(posted)
        }
    }
}
