// Stands in for material3's SnackbarHostState under its name material.HostState.
package material

typealias HostState = androidx.compose.material3.SnackbarHostState
