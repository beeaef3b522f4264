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

/** Reports whether a sync is running. */
interface SyncManager {
    val isSyncing: Flow<Boolean>
}

/** A sync is running while WorkManager runs a [SyncWorker] (tagged with its class name). */
class WorkManagerSyncManager(private val context: Context) : SyncManager {
    override val isSyncing: Flow<Boolean> = callbackFlow {
        val infos = WorkManager.getInstance(context).getWorkInfosByTagLiveData(SyncWorker::class.java.name)
        val observer = Observer<List<WorkInfo>> { list -> trySend(list.any { it.state == WorkInfo.State.RUNNING }) }
        infos.observeForever(observer)
        awaitClose { infos.removeObserver(observer) }
    }.flowOn(Dispatchers.Main).conflate()
}
