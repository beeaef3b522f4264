/*
 * Turns WorkManager's LiveData for the work tagged with SyncWorker's class name into a Flow of
 * Booleans.
 */
package sync

import android.content.Context
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/** Whether a sync is running, from WorkManager's record of the sync work. */
class SyncManager(private val context: Context) {
    val isSyncing: Flow<Boolean> = callbackFlow {
        val work = WorkManager.getInstance(context).getWorkInfosByTagLiveData(SyncWorker::class.java.name)
        // The value is true if any tagged work is RUNNING. An empty list, or work that is only
        // enqueued or finished, sends false.
        val observer = Observer<List<WorkInfo>> { infos -> trySend(infos.any { it.state == WorkInfo.State.RUNNING }) }
        work.observeForever(observer)
        // The observer is removed when collection stops. flowOn(Main) keeps observeForever on the
        // main thread, and conflate lets a slow collector see only the newest value.
        awaitClose { work.removeObserver(observer) }
    }.flowOn(Dispatchers.Main).conflate()
}
