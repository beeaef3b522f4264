// Stands in for androidx.compose.ui.input.nestedscroll's NestedScrollConnection (offsets packed).

package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.unit.Velocity

interface NestedScrollConnection {
    /** The part of [available] taken after the child scrolled. */
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long = 0L

    /** The velocity taken after the child flung. */
    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity(0L)
}
