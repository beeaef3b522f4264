// Renamed WorkManager names: ListenableWorker.Result and its Success and Retry, and Data.EMPTY.
package H2

import androidx.work.Data
import androidx.work.ListenableWorker

typealias r_2 = ListenableWorker.Result
typealias q_2 = ListenableWorker.Result.Success
typealias p_2 = ListenableWorker.Result.Retry

object i_2 {
    @JvmField
    val c: Data = Data.EMPTY
}
