// Stands in for WorkManager's Logger under an R8-merged name; hands on to androidx.work.Logger.
package app.logging

import androidx.work.Logger

object TopBarActions {
    @JvmStatic fun get(): Logger = Logger.get()

    @JvmStatic fun tagWithPrefix(tag: String): String = Logger.tagWithPrefix(tag)
}
