package app.di

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineScope
import modules.ApplicationContextModule
import profiling.ProfileVerifierLogger
import sg.telletia.gesturego.app.NiaApplication

/**
 * NiaApplication's base: creates the application's component and fills NiaApplication's @Inject
 * fields from it before onCreate runs.
 */
abstract class InjectingApplication : Application(), GeneratedComponentManager<Any> {
    internal val component: AppComponent by lazy { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        // The default Firebase app exists before Application.onCreate, as its init provider makes it.
        FirebaseApp.initializeApp(this)
        inject(this as NiaApplication)
        super.onCreate()
    }

    private fun inject(app: NiaApplication) {
        app.applicationScope = DoubleCheck.lazy(component.appScopeProvider)
        app.profileVerifierLogger = ProfileVerifierLogger(component.appScopeProvider.get() as CoroutineScope)
        app.workerFactory = component.assistedFactoryProvider.get() as ProviderBackedFactory
    }
}
