/*
 * Pairs a launcher activity and its label with the shortcuts parsed for it.
 */
package app.shortcuts

import android.content.pm.ActivityInfo

class ActivityShortcuts(
    val name: String,
    val activityInfo: ActivityInfo,
    val shortcuts: List<ShortcutInfo>,
)
