// Stands in for the app's JankStats frame listener under its name support.WindowOptions: logs
// each janky frame.
package support

import android.util.Log
import metrics.FrameStats

class WindowOptions : (FrameStats.FrameData) -> Unit {
    override fun invoke(frame: FrameStats.FrameData) {
        if (frame.isJank) Log.v("NiA Jank", frame.toString())
    }
}
