// Stand-in for Hilt's default view-model factory under a renamed name.
// Stands in for material3's IconButton in its compiled form (CommonKt).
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

object CommonKt {
    /** IconButton(onClick, modifier, enabled, content); default bit 4 leaves enabled at true. */
    @JvmStatic fun iconButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int) =
        androidx.compose.material3.IconButton({ onClick() }, modifier as? Modifier ?: Modifier, enabled || (default and 4) != 0) {
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }
}
