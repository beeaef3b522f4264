package callbacks

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

/** Kind 5: opens a link the app hands to its activity in the browser. */
class ActivityCallback(private val activity: ComponentActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(link: Any?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())))
    }
}
