// Stands in for androidx.metrics' JankStats: tracks the window's frames (their time between
// pre-draw passes) and reports each to the listener while its implementation's frame timer is on;
// and for PerformanceMetricsState.Holder, which holds the current state.

package androidx.metrics.performance

import android.os.SystemClock
import android.view.ViewTreeObserver
import android.view.Window

class JankStats private constructor(window: Window, private val frameListener: OnFrameListener) {
    val implementation = JankStatsBaseImpl()
    private var lastFrame = 0L

    init {
        window.decorView.viewTreeObserver.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
            val now = SystemClock.uptimeMillis()
            if (implementation.active && lastFrame != 0L) {
                val duration = now - lastFrame
                frameListener.onFrame(FrameData(lastFrame, duration, duration > JANK_MILLIS))
            }
            lastFrame = now
            true
        })
    }

    /** Whether frames are being reported. */
    class JankStatsBaseImpl {
        var active = false
            private set

        fun setupFrameTimer(enable: Boolean) {
            this.active = enable
        }
    }

    fun interface OnFrameListener {
        fun onFrame(volatileFrameData: FrameData)
    }

    companion object {
        private const val JANK_MILLIS = 2 * 1000L / 60

        @JvmStatic
        fun createAndTrack(window: Window, frameListener: OnFrameListener): JankStats = JankStats(window, frameListener)
    }
}

data class FrameData(val frameStartMillis: Long, val durationMillis: Long, val isJank: Boolean)

class PerformanceMetricsState {
    class Holder {
        @JvmField var state: Any? = null
    }
}
