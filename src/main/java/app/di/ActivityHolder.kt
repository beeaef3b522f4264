package app.di

import androidx.activity.ComponentActivity
import dagger.hilt.internal.GeneratedComponent

/** An activity's component: the activity and the application's component. */
internal class ActivityHolder(val activity: ComponentActivity, val appComponent: AppComponent) : GeneratedComponent
