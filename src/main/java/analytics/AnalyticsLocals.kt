package analytics

import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.EventLogger

object AnalyticsLocals {
    /** The analytics logger for composables; logs nothing until the activity provides its own. */
    @JvmField val LocalAnalyticsHelper = staticCompositionLocalOf<EventLogger?> { EventLogger {} }
}
