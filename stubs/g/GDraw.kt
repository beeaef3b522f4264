// Stands in for androidx.activity's ComponentActivity (g.n_2) and Hilt's injection hook that runs
// when the activity's context is available (g.m_2).
package g

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

typealias n_2 = androidx.activity.ComponentActivity

class m_2(private val activity: app.ui.drawgesture.HiltActivityBase, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
    }
}
