// Stands in for Compose's NestedScrollConnection under its name E0.a_2.
@file:Suppress("ClassName")

package E0

interface a_2 {
    /** onPostScroll(source, consumed, available): the part of [available] taken. */
    fun N(source: Int, consumed: Long, available: Long): Long = 0L

    /** onPostFling(consumed, available): the velocity taken. */
    suspend fun t(consumed: androidx.compose.ui.unit.Velocity, available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity = androidx.compose.ui.unit.Velocity(0L)
}
