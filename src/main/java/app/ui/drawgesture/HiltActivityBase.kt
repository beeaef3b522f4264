package app.ui.drawgesture

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle

abstract class HiltActivityBase : g.n_2(), X5.b_2 {
    var savedStateHolder: V5.h_2? = null

    @Volatile var componentManager: V5.b_2? = null
    val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(g.m_2(this, 2))
    }

    final override fun generatedComponent(): Any = componentManager().a()

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
            X3.W_2.k(this, super.getDefaultViewModelProviderFactory())

    /**
     * The volatile field lets later calls skip the lock, and the second check inside the lock
     * stops two threads from each creating a manager.
     */
    fun componentManager(): V5.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = V5.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped unless the application is an X5.b_2, and savedStateHolder then stays
        // null.
        if (application is X5.b_2) {
            val retainedManager = componentManager().w
            val owner = retainedManager.t
            val factory = U5.c_2(1, retainedManager, retainedManager.u)
            val provider = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
            val modelClass = V5.d_2::class
            // Matches the key ViewModelProvider uses by default for this class.
            val key = modelClass.qualifiedName?.let { "androidx.lifecycle.ViewModelProvider.DefaultKey:$it" } ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = provider[key, modelClass].b
            savedStateHolder = holder
            // Extras are stored only when the holder has none, so an earlier value is kept until
            // onDestroy clears it.
            if (holder.a == null) {
                holder.a = this.defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing on every destroy lets the next onCreate store fresh extras.
        savedStateHolder?.a = null
    }
}
