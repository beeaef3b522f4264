// Stand-in for Hilt's default view-model factory under a renamed name.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "unused")

package common

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.runContent

object Factories {
    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        app.di.ActivityInjector.viewModelFactory(activity, delegate)
}
