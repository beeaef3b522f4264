// Stand-ins for library helpers under renamed names: Room.databaseBuilder (it builds the generated
// `<Database>_Impl` class over androidx.sqlite's framework helper), Hilt's context lookup and
// default view-model factory, and SupervisorJob.
package common

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.sqlite.NetworkState
import app.sqlite.OpenHelperConfig
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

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

object ContextUtils {
    /** The Application behind [context], or null. */
    fun application(context: Context): Application? {
        var current: Context? = context
        while (current != null) {
            if (current is Application) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}

object Factories {
    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        app.di.ActivityInjector.viewModelFactory(activity, delegate)

    fun supervisorJob(): CompletableJob = SupervisorJob()
}
