package notifications

import android.content.Context
import android.util.Log

/** Tells of a finished sync, after the items have been written. */
class Notifier(private val context: Context) {
    fun execute() {
        Log.i("Notifier", "Sync complete for ${context.packageName}")
    }
}
