// Stands in for the owner view's snapshot observer: reads are not tracked, the block runs at once.
package ui.platform

class OwnerSnapshotObserver {
    fun <T> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Unit) = block()
}
