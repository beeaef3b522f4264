// Stands in for WorkManager's Trackers under the names the constraint tracker reads; hands on to androidx.work's.
package app.trackers

import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

class Trackers(
    val firstTracker: ConstraintTracker<Boolean>,
    val secondTracker: ConstraintTracker<Boolean>,
    val thirdTracker: ConstraintTracker<NetworkState>,
    val fourthTracker: ConstraintTracker<Boolean>
) {
    constructor(trackers: androidx.work.impl.constraints.trackers.Trackers) : this(
        trackers.batteryChargingTracker, trackers.batteryNotLowTracker, trackers.networkStateTracker, trackers.storageNotLowTracker
    )
}
