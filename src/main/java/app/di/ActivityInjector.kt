/*
 * Gives the app's activities their view models and injected fields, all drawn from the
 * AppComponent that the application exposes as a GeneratedComponentManager. viewModelFactory wraps
 * the activity's own factory in InjectingViewModelFactory, which looks up the requested class name
 * in a fixed list and builds that view model through SwitchingProvider at the found position.
 * inject fills the @Inject fields of MainActivity or DrawGestureActivity, and leaves any other
 * activity as it is. If the application's component is not an AppComponent, the casts throw.
 */
package app.di

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import monitor.TimeZoneMonitor
import monitor.NetworkMonitor
import sg.telletia.gesturego.app.MainActivity
import sg.telletia.gesturego.app.ui.DrawGestureActivity

/** A view model's component: the app component and the view model's SavedStateHandle. */
internal class ViewModelHolder(val appComponent: AppComponent, val savedStateHandle: SavedStateHandle) : GeneratedComponent

/**
 * The app's view models by class, each built by [SwitchingProvider] at its index with a
 * [ViewModelHolder]; any other class goes to [delegate].
 */
internal class InjectingViewModelFactory(
    private val appComponent: AppComponent,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The match is on the full class name, and the list position becomes SwitchingProvider's
        // index. For example, "app.di.MainActivityViewModel" sits at 4, so it is built by
        // SwitchingProvider(appComponent, holder, 4, 1).
        val index = VIEW_MODELS.indexOf(modelClass.name)
        // A class missing from the list gives -1, and the delegate creates it.
        if (index < 0) return delegate.create(modelClass, extras)
        // Each view model gets its own holder, with a fresh SavedStateHandle made from these
        // extras.
        val holder = ViewModelHolder(appComponent, extras.createSavedStateHandle())
        return SwitchingProvider(appComponent, holder, index, 1).get() as T
    }

    private companion object {
        /**
         * Adding, removing or reordering an entry shifts the index passed for every class after
         * it.
         */
        val VIEW_MODELS = listOf(
            "overview.OverviewViewModel",
            "sg.telletia.gesturego.app.feature.foryou.ForYouViewModel",
            "navigation.NavigationViewModel",
            "detail.DetailViewModel",
            "app.di.MainActivityViewModel",
            "practice.PracticeViewModel",
            "progress.ProgressViewModel",
            "lesson.LessonViewModel",
            "app.feature.bookmarks.GestureEditorViewModel",
            "app.assistant.AssistantViewModel",
        )
    }
}

/** What Hilt generates for the app's activities: their view-model factory and @Inject fields. */
object ActivityInjector {
    private fun appComponent(activity: Activity) =
        (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        InjectingViewModelFactory(appComponent(activity), delegate)

    /** Fills the activity's @Inject fields from the app component. */
    fun inject(activity: ComponentActivity) {
        val component = appComponent(activity)
        // Both branches set the same four fields. Only MainActivity also gets lazyStats.
        if (activity is MainActivity) {
            activity.userNewsResourceRepository = AppComponent.createUserContentRepository(component)
            // DoubleCheck.lazy waits until the first get to call the provider and then keeps
            // returning that same value. This needs the activity's generatedComponent() to be an
            // ActivityHolder.
            activity.lazyStats = DoubleCheck.lazy(SwitchingProvider(component, activity.generatedComponent() as ActivityHolder, 0, 0))
            // Each injection makes a new NetworkMonitor on the application context, not on the
            // activity.
            activity.networkMonitor = NetworkMonitor(activity.applicationContext)
            activity.analyticsHelper = component.createAnalyticsTracker()
            activity.timeZoneMonitor = component.monitorProvider.get() as TimeZoneMonitor
        } else if (activity is DrawGestureActivity) {
            activity.userNewsResourceRepository = AppComponent.createUserContentRepository(component)
            activity.networkMonitor = NetworkMonitor(activity.applicationContext)
            activity.analyticsHelper = component.createAnalyticsTracker()
            activity.timeZoneMonitor = component.monitorProvider.get() as TimeZoneMonitor
        }
    }
}
