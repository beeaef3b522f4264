// Stands in for androidx.compose.ui.node's requireOwner under the name node.NodeOwners.

package node

typealias NodeOwners = ui.node.NodeOwners
