// Stand-in for Hilt's factory of the activity-retained view model (kind 1).
package factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import managers.RetainedComponentManager
import managers.RetainedViewModel
import managers.SavedStateHolder

class ComponentFactory(private val kind: Int, private val retained: RetainedComponentManager, private val context: Context) : ViewModelProvider.Factory {
    /**
     * Drops the extras, which Hilt's factory keeps in the holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = RetainedViewModel(SavedStateHolder()) as T
}
