package app.di

import androidx.activity.ComponentActivity
import components.GeneratedComponent

/** An activity's component: the activity and the application's component. */
internal class ActivityHolder(val activity: ComponentActivity, val appComponent: AppComponent) : GeneratedComponent
