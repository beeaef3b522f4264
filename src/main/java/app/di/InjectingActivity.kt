/*
 * Base activity that creates its ActivityComponentManager on first request and, in onCreate,
 * fetches a RetainedViewModel from the retained owner's ViewModelStore so its holder outlives
 * configuration changes. The holder gets this activity's default creation extras in onCreate and
 * drops them in onDestroy. A context-available listener is added at construction, and the
 * ViewModel factory wraps the default one.
 */
package app.di

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import common.Factories
import dagger.hilt.internal.GeneratedComponentManager
import factories.ComponentFactory
import glue.ContextAvailableHook
import managers.ActivityComponentManager
import managers.RetainedViewModel
import managers.SavedStateHolder

abstract class InjectingActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var componentHolder: SavedStateHolder? = null

    /**
     * Volatile so a thread that sees a non-null manager in the unlocked check also sees it fully
     * constructed.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Added in init so the listener is registered before ComponentActivity's onCreate
        // dispatches context-available callbacks.
        addOnContextAvailableListener(ContextAvailableHook(this, 1))
    }

    final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two managers.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = Factories.viewModelFactory(this, super.defaultViewModelProviderFactory)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped unless the application is a GeneratedComponentManager; componentHolder then stays null,
        // which is why onDestroy uses ?.
        if (application is GeneratedComponentManager<*>) {
            val retained = getComponentManager().retained
            val owner = retained.owner
            val factory = ComponentFactory(1, retained, retained.context)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val provider = ViewModelProvider(store, factory, extras)
            val reference = RetainedViewModel::class
            val name = reference.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key follows ViewModelProvider's default key format, so this yields the same
            // instance a plain get by class would.
            val retainedViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", reference.java) as RetainedViewModel
            val holder = retainedViewModel.holder
            this.componentHolder = holder
            // After a rotation the old activity's onDestroy has cleared extras, so the new
            // instance fills them with its own here.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        componentHolder?.extras = null
    }
}
