/*
 * Base activity that builds one component manager per instance on first use, returns that
 * manager's generated component, and wraps the default view model factory. In onCreate, when the
 * application is also a generated component manager, it gets a retained view model through a view
 * model provider. It keeps that view model's holder and fills the holder's extras from this
 * activity when none are set. onDestroy clears those extras again.
 */
package app.ui.drawgesture

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle

abstract class HiltActivityBase : androidx.activity.ComponentActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    var savedStateHolder: managers.SavedStateHolder? = null

    @Volatile var componentManager: managers.ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(glue.ContextAvailableHook(this, 2))
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = common.Factories.viewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Uses double-checked locking: the volatile field is read without the lock, then checked again
     * inside it, so callers on different threads create only one manager.
     */
    fun componentManager(): managers.ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped unless the application is a GeneratedComponentManager, and savedStateHolder then stays
        // null.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            val retainedManager = componentManager().retained
            val owner = retainedManager.owner
            val factory = factories.ComponentFactory(1, retainedManager, retainedManager.context)
            val provider = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
            val modelClass = managers.RetainedViewModel::class
            // Builds the key in ViewModelProvider's default key format from the class's qualified
            // name. A class without a qualified name is rejected.
            val key = modelClass.qualifiedName?.let { "androidx.lifecycle.ViewModelProvider.DefaultKey:$it" } ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = provider[key, modelClass.java].holder
            savedStateHolder = holder
            // Existing extras are kept. Because onDestroy sets them to null, the next onCreate
            // fills them from the new activity.
            if (holder.extras == null) {
                holder.extras = this.defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.extras = null
    }
}
