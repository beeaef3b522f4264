// Stands in for androidx.compose.ui.window.Dialog in its compiled form, under the name common.DialogsKt.
// Stand-in for Hilt's default view-model factory under a renamed name.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "unused")

package common

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.runContent
import window.DialogOptions

object DialogsKt {
    /** Dialog(onDismissRequest, properties, content): the content, shown in place. */
    @JvmStatic fun AppDialog(onDismiss: Any?, options: DialogOptions?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Box { runContent(content, composer) }
}

object Factories {
    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        app.di.ActivityInjector.viewModelFactory(activity, delegate)
}
