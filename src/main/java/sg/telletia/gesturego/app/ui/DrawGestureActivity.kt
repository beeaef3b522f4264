/*
 * When launched with the assist action, decodes a screenshot URI from the assist-context extra
 * into a bitmap kept in screenshot. It does this in onCreate and again in every onResume. onCreate
 * also registers a non-exported screenshot receiver, whose results go to onResult of a
 * ScreenshotLambda built on this activity, and removes it at ON_DESTROY. A UI state starting at
 * MainUiStateLoading is shared by RepeatOnStartedLambda, run in lifecycleScope, and by the Compose
 * content set last.
 */
package sg.telletia.gesturego.app.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ui.drawgesture.HiltActivityBase
import app.ui.drawgesture.RepeatOnStartedLambda
import app.ui.drawgesture.ScreenshotLambda
import drawgesturemodel.ActivityExtrasProducer
import drawgesturemodel.ActivityViewModelProducer
import drawgesturemodel.DrawGestureUiState
import drawgesturemodel.DrawGestureViewModel
import mainui.MainUiStateLoading
import sg.telletia.gesturego.app.feature.foryou.ScreenshotReceiver
import app.analytics.EventLogger
import app.sync.NewsSyncRepository
import app.compose.lambda.ComposeLambda
import kotlinx.coroutines.launch

class DrawGestureActivity : HiltActivityBase() {

    /**
     * ViewModelLazy builds the view model on the first read of its value, using the store, factory
     * and extras producers given in that order.
     */
    val viewModel = ViewModelLazy(
        DrawGestureViewModel::class,
        ActivityViewModelProducer(this, 3),
        ActivityViewModelProducer(this, 2),
        ActivityExtrasProducer(this, 1),
    )

    /**
     * Holds the decoded screenshot or null; a null result from loadBitmap replaces any earlier
     * bitmap.
     */
    val screenshot: MutableState<Any?> = mutableStateOf(null, StructuralEqualityPolicy)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only an assist launch carries a screenshot URI; without one (the system's assist launch
        // carries a Bundle there), screenshot stays as it was and a debug line is logged.
        if(Intent.ACTION_ASSIST == this.getIntent().getAction()) {
            // The safe cast turns a missing extra, or a Bundle, into null, which sends control to
            // the log branch.
            val uri:Uri? = this.getIntent().getParcelableExtra<Parcelable>(Intent.EXTRA_ASSIST_CONTEXT) as? Uri
            if(uri != null) {
                this.screenshot.value = loadBitmap(this, uri)
            } else {
                Log.d("GestureGo", "No screenshot URI available in intent")
            }
        }

        // Register for screenshot broadcasts, until the activity is destroyed
        val screenshotReceiver = ScreenshotReceiver(ScreenshotLambda(this)::onResult)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        ContextCompat.registerReceiver(
            this,
            screenshotReceiver,
            IntentFilter("sg.telletia.gesturego.app.SCREENSHOT_CAPTURED"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        // Pairs with the registration above, so each activity instance removes the receiver it
        // registered.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) unregisterReceiver(screenshotReceiver) })

        // Typed Any? so it can start with MainUiStateLoading; the cast to
        // MutableState<DrawGestureUiState> on the next line is unchecked and is not tested at run
        // time.
        val uiState: MutableState<Any?> = mutableStateOf(MainUiStateLoading, StructuralEqualityPolicy)
        lifecycleScope.launch { RepeatOnStartedLambda(this@DrawGestureActivity, uiState as MutableState<DrawGestureUiState>).run() }

        enableEdgeToEdge()

        val content = ComposeLambda(19, this, uiState)
        setContent(null, ComposableLambdaImpl(476684520, content, true))
    }

    override fun onResume() {
        super.onResume()
        // Repeats the onCreate check, so a first assist launch decodes the bitmap twice, and each
        // return to the foreground decodes it again from getIntent().
        if(Intent.ACTION_ASSIST == this.getIntent().getAction()) {
            val uri:Uri? = this.getIntent().getParcelableExtra<Parcelable>(Intent.EXTRA_ASSIST_CONTEXT) as? Uri
            if(uri != null) {
                this.screenshot.value = loadBitmap(this, uri)
            } else {
                Log.d("GestureGo", "No screenshot URI available in intent")
            }
        }
    }

    var networkMonitor: Any? = null
    var timeZoneMonitor: Any? = null

    var analyticsHelper: EventLogger? = null
    var userNewsResourceRepository: NewsSyncRepository? = null

    companion object {
        const val INITIAL_STATE :Int = 0

        @JvmStatic
        fun loadBitmap(
            context: Context,
            uri: Uri
        ): Bitmap? {

            try {
                // openInputStream may return null, in which case decodeStream gets null and
                // returns null, and the safe call skips close.
                val stream = context.contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(stream)
                stream?.close()
                return bitmap
            } catch (e: Exception) {
                // Any exception from opening or decoding, such as a missing file or a permission
                // denial, is printed and the method falls through to return null.
                e.printStackTrace()
            }
            return null
        }
    }

}
