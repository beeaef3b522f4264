// The app's JankStats frame listener (support.JankFrameLogger): logs each janky frame.
// Stands in for the text context menu's composition local under its name support.MenuLocals.

package support

import android.util.Log
import androidx.metrics.performance.FrameData
import androidx.metrics.performance.JankStats

class JankFrameLogger : JankStats.OnFrameListener {
    override fun onFrame(frame: FrameData) {
        if (frame.isJank) Log.v("NiA Jank", frame.toString())
    }
}

object MenuLocals {
    @JvmField val current = androidx.compose.runtime.staticCompositionLocalOf<Any?> { null }
}
