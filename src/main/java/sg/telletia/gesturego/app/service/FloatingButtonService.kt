/*
 * The service builds the button and its overlay window in onCreate, and onDestroy takes both down
 * again. The listeners are handed the service itself, so they share its public touch fields,
 * params, windowManager and button. The lateinit fields are usable only after onCreate has run.
 */
package sg.telletia.gesturego.app.service

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import app.assistant.ActivityCallbackLambda
import app.overlay.DragTouchListener
import app.overlay.OrientationChangeListener
import app.overlay.OverlayClickListener
import app.overlay.OverlayLongClickListener
import app.overlay.UploadHandler
import kotlin.jvm.internal.Ref
import sg.telletia.gesturego.app.feature.foryou.ScreenshotReceiver
import sg.telletia.gesturego.R

/**
 * Shows the floating button in its own overlay window while the floating-button setting is on.
 * The listeners in app.overlay move it, open the drawing screen, hide it and keep its place on
 * rotation; a saved screenshot's Uri is broadcast to the drawing screen. An ACTIVITY_LAUNCHED
 * broadcast (an action launched from the drawing screen) shows a hidden button again.
 */
class FloatingButtonService : LifecycleService(), UploadHandler {

    // Where the current touch started, on screen and for the button.
    var downX = 0f
    /**
     * Touch state is kept in public vars so the listeners given this service can read and update
     * it between events.
     */
    var downY = 0f
    var startX = 0
    var startY = 0
    var moved = false

    /**
     * These three are set only in onCreate; reading them earlier throws, because they are
     * lateinit.
     */
    lateinit var windowManager: WindowManager
    lateinit var params: WindowManager.LayoutParams
    lateinit var overlayButton: ImageButton
    /**
     * Display size in pixels, as resources.displayMetrics gives it when the service is created.
     */
    var screenWidth = 0
    var screenHeight = 0

    private lateinit var orientationListener: OrientationChangeListener
    /**
     * The receiver ignores both arguments and runs ActivityCallbackLambda case 1 with this
     * service.
     */
    private val launchReceiver = ScreenshotReceiver { _, _ -> ActivityCallbackLambda(this, 1)() }

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val metrics = resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        // WRAP_CONTENT sizes the window to the button. TYPE_APPLICATION_OVERLAY draws it over
        // other apps. FLAG_NOT_FOCUSABLE leaves key input to the window below.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        ).apply {
            // With TOP|START gravity, x and y are offsets from the top-left corner. The button
            // starts at the left edge, a third of the way down; on a 2400-pixel-tall display y is
            // 800.
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = screenHeight / 3
        }

        val button = ImageButton(this)
        button.setImageResource(R.drawable.overlay_button)
        button.setBackgroundColor(Color.TRANSPARENT)
        button.contentDescription = getString(R.string.overlay_button_description)
        // Click and long-click fire only when this touch listener returns false, since a consumed
        // touch never reaches the view's own click handling.
        button.setOnTouchListener(DragTouchListener(this, Ref.BooleanRef(), Ref.BooleanRef(), Handler(Looper.getMainLooper()), button))
        button.setOnClickListener(OverlayClickListener(button, this))
        button.setOnLongClickListener(OverlayLongClickListener(button, this))
        overlayButton = button
        // Adding the view creates the overlay window; onDestroy removes the same view.
        windowManager.addView(button, params)

        orientationListener = OrientationChangeListener(this)
        // The listener is enabled only when orientation can be detected, while onDestroy disables
        // it either way.
        if (orientationListener.canDetectOrientation()) orientationListener.enable()
        // RECEIVER_NOT_EXPORTED accepts this action only from within the app.
        ContextCompat.registerReceiver(this, launchReceiver, IntentFilter("sg.telletia.gesturego.app.ACTIVITY_LAUNCHED"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * This only requests a layout pass on the button. It does not call updateViewLayout, so
     * changed window params are not applied here.
     */
    fun refreshLayout() {
        overlayButton.requestLayout()
    }

    /**
     * A null Uri is only logged. Otherwise the Uri goes out as EXTRA_ORIGINATING_URI in a
     * broadcast that setPackage limits to this app's receivers.
     */
    override fun handleUri(uri: Uri?) {
        if (uri == null) {
            Log.e("GestureGo", "No screenshot to hand on")
            return
        }
        sendBroadcast(
            Intent(ACTION_SCREENSHOT_CAPTURED)
                .setPackage(packageName)
                .putExtra(Intent.EXTRA_ORIGINATING_URI, uri),
        )
    }

    /**
     * Teardown runs before the superclass teardown and assumes onCreate finished;
     * unregisterReceiver and removeView throw for a receiver or view that was never added.
     */
    override fun onDestroy() {
        orientationListener.disable()
        unregisterReceiver(launchReceiver)
        windowManager.removeView(overlayButton)
        super.onDestroy()
    }

    companion object {
        /**
         * The action of the broadcast that handleUri sends.
         */
        const val ACTION_SCREENSHOT_CAPTURED = "sg.telletia.gesturego.app.SCREENSHOT_CAPTURED"
    }
}
