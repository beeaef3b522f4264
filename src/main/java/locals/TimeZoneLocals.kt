/*
 * Supplies composables with a time zone; where no provider is present, the device default is used.
 */
package locals

import androidx.compose.runtime.compositionLocalOf
import java.util.TimeZone

object TimeZoneLocals {
    @JvmField val LocalTimeZone = compositionLocalOf { TimeZone.getDefault() }
}
