// Stands in for ML Kit's background executor and the lock object of its task executors.
package common

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BackgroundExecutor : Executor by Executors.newSingleThreadExecutor()

object TaskExecutors {
    @JvmField val lock = Any()
}
