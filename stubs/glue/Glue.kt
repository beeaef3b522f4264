// Stand-ins for ViewModelProvider under a renamed name, and for Hilt's context-available hook that
// injects an activity once its context is there.
package glue

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.InjectingActivity
import kotlin.reflect.KClass

class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun get(key: String, modelClass: KClass<out ViewModel>): ViewModel = provider.get(key, modelClass.java)
}

class ContextAvailableHook(private val activity: InjectingActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            app.di.ActivityInjector.inject(activity)
        }
    }
}
