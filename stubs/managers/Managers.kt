// Stand-ins for Hilt's component entry-point markers and its activity-side component managers.

package managers

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityHolder
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

interface RetainedEntryPoint

interface SingletonEntryPoint

/** Hilt's SavedStateHandleHolder: the creation extras kept for the activity's view models. */
class SavedStateHolder {
    var extras: CreationExtras? = null
}

/** Hilt's ActivityRetainedComponentViewModel: outlives configuration changes. */
class RetainedViewModel(val holder: SavedStateHolder) : ViewModel()

/** Hilt's ActivityRetainedComponentManager: where the retained view model lives. */
class RetainedComponentManager(val owner: ComponentActivity, val context: Context)

/** Hilt's ActivityComponentManager: the activity's component, made once. */
class ActivityComponentManager(private val activity: ComponentActivity) {
    val retained = RetainedComponentManager(activity, activity)

    private val component by lazy {
        val application = activity.application
        check(application is GeneratedComponentManager<*>) { "Hilt Activity must be attached to an @HiltAndroidApp Application." }
        ActivityHolder(activity, application.generatedComponent() as AppComponent)
    }

    fun generatedComponent(): Any = component
}
