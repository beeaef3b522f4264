// Stands in for androidx.compose.ui.window.Dialog in its compiled form, under the name common.DialogsKt.
// Stand-ins for library helpers under renamed names: Room.databaseBuilder (it builds the generated
// `<Database>_Impl` class over androidx.sqlite's framework helper), Hilt's default view-model
// factory, and SupervisorJob.
// Stands in for material3's IconButton and kotlinx.coroutines' Channel(capacity) in their compiled
// form (CommonKt).
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "unused")

package common

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.sqlite.NetworkState
import app.sqlite.OpenHelperConfig
import app.ui.compose.runContent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import window.DialogOptions

object DialogsKt {
    /** Dialog(onDismissRequest, properties, content): the content, shown in place. */
    @JvmStatic fun AppDialog(onDismiss: Any?, options: DialogOptions?, content: Any?, composer: Any?, changed: Int, default: Int) =
        Box { runContent(content, composer) }
}

object DatabaseBuilders {
    fun <T : NetworkState> create(context: Context, type: Class<T>, name: String?) = Builder(context.applicationContext, type, name)

    class Builder<T : NetworkState>(private val context: Context, private val type: Class<T>, private val name: String?) {
        fun build(): T {
            @Suppress("UNCHECKED_CAST")
            val database = Class.forName(type.name + "_Impl").getDeclaredConstructor().newInstance() as T
            val migrations = database.createAutoMigrations(LinkedHashMap<Any, Any>())
            database.init(OpenHelperConfig(context, name, FrameworkSQLiteOpenHelperFactory(), migrations))
            return database
        }
    }
}

object Factories {
    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        app.di.ActivityInjector.viewModelFactory(activity, delegate)

    fun supervisorJob(): CompletableJob = SupervisorJob()
}

object CommonKt {
    /** IconButton(onClick, modifier, enabled, content); default bit 4 leaves enabled at true. */
    @JvmStatic fun iconButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int) =
        androidx.compose.material3.IconButton({ onClick() }, modifier as? Modifier ?: Modifier, enabled || (default and 4) != 0) {
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }

    @JvmStatic fun channel(capacity: Int, onBufferOverflow: Any?, default: Int): Channel<Any?> = Channel(capacity)
}
