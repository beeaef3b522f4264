// Stands in for Hilt's activity component manager (b_2), the retained view model that outlives the
// activity (d_2) and its SavedStateHandleHolder (h_2). The component is the application's.
package V5

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class b_2(private val activity: ComponentActivity) {
    /** The retained component manager: the owner of the retained view model (t) and its context (u). */
    @JvmField val w = Retained(activity, activity)

    fun a(): Any = (activity.application as components.ComponentManager).generatedComponent()

    class Retained(@JvmField val t: ViewModelStoreOwner, @JvmField val u: Context)
}

class h_2 {
    @JvmField var a: CreationExtras? = null
}

class d_2 : ViewModel() {
    @JvmField val b = h_2()
}
