// Stands in for Hilt's DefaultViewModelFactories.getActivityFactory under its name X3.W_2.k.
package X3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

object W_2 {
    @JvmStatic fun k(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        common.Factories.viewModelFactory(activity, delegate)
}
