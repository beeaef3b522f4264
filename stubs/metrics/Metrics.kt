// Stands in for JankStats: tracks the window's frames (their time between pre-draw passes) and
// reports each to the listener while its reporter is active.
// Stands in for JankStats' PerformanceMetricsState.Holder under its name metrics.MetricsHolder.

package metrics

import android.os.SystemClock
import android.view.ViewTreeObserver
import android.view.Window

class FrameStats(window: Window, private val listener: (FrameData) -> Unit) {
    val namedReporter = Reporter()
    private var lastFrame = 0L

    init {
        window.decorView.viewTreeObserver.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
            val now = SystemClock.uptimeMillis()
            if (namedReporter.active && lastFrame != 0L) {
                val duration = now - lastFrame
                listener(FrameData(lastFrame, duration, duration > JANK_MILLIS))
            }
            lastFrame = now
            true
        })
    }

    /** Whether frames are being reported. */
    class Reporter {
        var active = false
            private set

        fun setActive(active: Boolean) {
            this.active = active
        }
    }

    data class FrameData(val frameStartMillis: Long, val durationMillis: Long, val isJank: Boolean)

    private companion object {
        const val JANK_MILLIS = 2 * 1000L / 60
    }
}

class MetricsHolder {
    @JvmField var state: Any? = null
}
