// Stands in for kotlinx.coroutines' SendChannel under its name channels.ChangeListener (snapshotFlow's apply observer).

package channels

typealias ChangeListener = kotlinx.coroutines.channels.SendChannel<Any?>
