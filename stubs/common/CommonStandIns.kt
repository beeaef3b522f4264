// Stands in for Hilt's default view-model factory under the name common.Factories.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "unused")

package common

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

object Factories {
    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        app.di.ActivityInjector.viewModelFactory(activity, delegate)
}
