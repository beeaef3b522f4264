// Stands in for collectAsStateWithLifecycle under its compiled name X3.c0_2.p.
package X3

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

fun <T> c0_2.p(flow: StateFlow<T>, composer: Any?): State<T> = flow.collectAsState()
