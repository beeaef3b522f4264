// Stands in for androidx.core's ContextCompat.registerReceiver under its name n1.f_2.c: the
// receiver hears the app's own broadcasts.

package n1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object f_2 {
    @JvmStatic fun c(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}
