/*
 * Overlay that records touches into a shared StrokeManager, starts recognition when a finger
 * lifts, and draws the gesture itself. Each touch adds a timestamped point to the manager's
 * current stroke. On lift, the stroke is appended to the manager's ink, and recognition is chained
 * behind a model-downloaded check. Results and status messages come back through InkLoader, once
 * registerListeners has made this view its only listener. They are re-dispatched to this view's
 * own listener lists on the main thread. strokeManager must be assigned before the first touch
 * event.
 */
package ink.gesture

import android.animation.ValueAnimator
import android.content.Context
import android.gesture.GestureOverlayView
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.Toast
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inject.Provider
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.Ink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.telletia.gesturego.R

class InkGestureView(context: Context) : GestureOverlayView(context), InkListener, StatusListener {

    /**
     * Receives each status message relayed through onStatusChanged, each delivered in its own
     * main-thread coroutine.
     */
    val statusListeners: MutableList<StatusListener> = ArrayList()
    /**
     * Centre of the glow drawn in draw; set only on ACTION_MOVE and cleared by reset, so no glow
     * shows before the finger moves.
     */
    private var lastTouchPoint: PointF? = null

    private val glowPaint: Paint
    private val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 20f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isDither = true
    }

    var overlayX = 0
    var overlayY = 0
    /**
     * Read without a guard in dispatchTouchEvent, so a touch before assignment throws; reset
     * checks isInitialized instead.
     */
    lateinit var strokeManager: StrokeManager

    init {
        gestureStrokeType = GESTURE_STROKE_TYPE_MULTIPLE
        // The built-in gesture rendering is made invisible, and draw repaints gesturePath with its
        // own paints instead.
        gestureColor = Color.TRANSPARENT
        gestureStrokeWidth = 5f
        setGestureStrokeAngleThreshold(0F)
        setGestureStrokeSquarenessTreshold(0F)
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        glowPaint = Paint().apply {
            isAntiAlias = true
        }
    }

    val inkListeners: MutableList<InkListener> = ArrayList()

    /**
     * Launches onto Dispatchers.Main so listeners may update views, whichever thread the result
     * arrived on.
     */
    override fun onInkRecognized(recognizedInks: List<RecognitionResult>) {
        for (inkListener in inkListeners) {
            CoroutineScope(Dispatchers.Main).launch {
                inkListener.onInkRecognized(recognizedInks)
            }
        }
    }

    override fun onStatusChanged(msg: String) {
        for (statusListener in statusListeners) {
            CoroutineScope(Dispatchers.Main).launch {
                statusListener.onStatusChanged(msg)
            }
        }
    }

    /**
     * Clears the drawing and the stroke manager's ink.
     */
    fun reset() {
        // The false argument clears the overlay's gesture without a fade-out animation.
        clear(false)
        lastTouchPoint = null
        if (::strokeManager.isInitialized) strokeManager.reset()
    }

    /**
     * Replaces the view background with a rounded border whose stroke alpha pulses, then shows a
     * toast. With REVERSE and repeatCount 3, the animator runs four 200 ms passes (0→1, 1→0, 0→1,
     * 1→0). That totals 800 ms and ends on alpha 0. Each call builds a new drawable and animator.
     */
    fun showUndefinedGesture() {

        val roundedBorder = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16f
            setStroke(10, Color.TRANSPARENT)
        }

        this.background = roundedBorder

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 3
            addUpdateListener(BorderAnimationListener(roundedBorder))
        }


        valueAnimator.start()

        Toast.makeText(
            context, R.string.core_digitalink_undefined_gesture, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Clears both InkLoader lists before adding this view, so only the most recently registered
     * view receives results and status.
     */
    fun registerListeners() {
        InkLoader.inkListeners.run {
            clear()
            add(this@InkGestureView)
        }

        InkLoader.statusListeners.run {
            clear()
            add(this@InkGestureView)
        }
    }

    /**
     * Feeds points into the manager's stroke builder, then always passes the event to the overlay
     * so its own gesture path keeps updating for draw.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            lastTouchPoint = PointF(event.x, event.y)
            invalidate()
        }
        val manager = strokeManager
        val action = event.actionMasked
        val touchX = event.x
        val touchY = event.y
        // Timestamps use wall-clock time at dispatch, not the event's own time.
        val time = System.currentTimeMillis()
        // Any new touch cancels the pending recognition timeout
        manager.handler.removeMessages(1)
        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // DOWN and MOVE both append to the same stroke builder, so a stroke runs from its
                // first down to the next up.
                manager.strokeBuilder.addPoint(Ink.Point.create(touchX, touchY, time))
            }

            MotionEvent.ACTION_UP -> {
                manager.strokeBuilder.addPoint(Ink.Point.create(touchX, touchY, time))
                // Finish the current stroke, add it to the ink and start a new one
                val inkBuilder = manager.inkBuilder
                inkBuilder.addStroke(manager.strokeBuilder.build())
                inkBuilder.isEmpty = false
                // A fresh builder makes the next touch start a new stroke, while the ink keeps
                // accumulating strokes until the manager is reset.
                manager.strokeBuilder = Ink.Stroke.builder()
                // Recognition is attempted only after InkLoader.initialize has set
                // recognitionReady.
                if (manager.recognitionReady) {
                    if (manager.inkBuilder.isEmpty) {
                        manager.reportError("No recognition, ink unchanged or empty")
                        Tasks.forResult<Any?>(null)
                    } else {
                        val holder = manager.recognizerHolder
                        if (holder.recognizer == null) {
                            manager.reportError("Recognizer not set")
                            Tasks.forResult<Any?>(null)
                        } else {
                            // Throws if a recognizer is set while the model is still null.
                            val model = holder.model!!
                            // Checks whether the model is downloaded before recognizing
                            val provider = holder.modelManager.managerProviders.get(DigitalInkRecognitionModel::class.java) as Provider<*>
                            // Throws if the model manager has no provider registered for
                            // DigitalInkRecognitionModel.
                            Preconditions.checkNotNull(provider)
                            (provider.get() as RemoteModelManagerInterface<DigitalInkRecognitionModel>).isModelDownloaded(model).onSuccessTask(RecognitionCallback(manager, 1))
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled touch is only logged; the builder keeps any points already added.
                Log.i("MLKD.StrokeManager", "=======action cancel")
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * After the overlay's own drawing, repaints the current gesture path and a glow at the last
     * touch point, but only while a gesture exists and is visible.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (gesture != null && isGestureVisible) {
            val strokePath = gesturePath

            val bounds = RectF()
            strokePath.computeBounds(bounds, true)

            strokePaint.apply {

                // The gradient is rebuilt every frame from the path's current bounds.
                shader = LinearGradient(
                    bounds.left, bounds.top, bounds.right, bounds.bottom,
                    -0x1, -0x1,
                    Shader.TileMode.CLAMP
                )

                // Overrides the 20-pixel width set at construction on every draw.
                strokeWidth = 15f
            }

            canvas.drawPath(strokePath, strokePaint)

            lastTouchPoint?.let { point ->

                glowPaint.apply {
                    // The radial gradient has colour stops at 0, 0.5 and 1 of a 100-pixel radius,
                    // matching the circle drawn below.
                    shader = RadialGradient(
                        point.x,
                        point.y,
                        100f,
                        intArrayOf(-0x1, -0x1, 0x0),
                        floatArrayOf(0f, 0.5f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    maskFilter = BlurMaskFilter(150f, BlurMaskFilter.Blur.NORMAL)
                }

                canvas.drawCircle(point.x, point.y, 100f, glowPaint)
            }
        }
    }
}
