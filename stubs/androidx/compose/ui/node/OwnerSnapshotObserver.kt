// Stands in for androidx.compose.ui.node's OwnerSnapshotObserver, the owner view's snapshot
// observer: reads are not tracked, the block runs at once.

package androidx.compose.ui.node

class OwnerSnapshotObserver {
    fun <T> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Unit) = block()
}
