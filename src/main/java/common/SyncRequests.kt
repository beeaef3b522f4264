package common

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import sg.telletia.gesturego.app.sync.workers.SyncWorker

/** The sync work requests. */
object SyncRequests {
    /** The sync that runs when the app starts, once a network is up. */
    fun initial(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
}
