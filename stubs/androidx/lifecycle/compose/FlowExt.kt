// Stands in for lifecycle-runtime-compose's collectAsStateWithLifecycle (androidx.lifecycle.compose):
// the flow's values as a state, collected in the host's lifecycle scope.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.lifecycle.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** flow.collectAsStateWithLifecycle(), with its composer passed in. */
fun collectAsStateWithLifecycle(flow: StateFlow<*>, composer: Any?): State<Any?> = (flow as StateFlow<Any?>).collectAsState()
