/*
 * Builds one SyncGroup per launchable activity and one for each shortcut that activity exposes,
 * each tagged with the same catalog category and a fresh "local_"-prefixed UUID. Activity entries
 * use the package name as id and the OPEN_APP action, while shortcut entries use their first
 * intent's string form and LAUNCH_INTENT. Icons are drawn to bitmaps and Base64-encoded, and a
 * shortcut's icon is composited over its app icon. Activity entries are skipped on any Exception,
 * but shortcut entries only on Resources.NotFoundException, and both print the stack trace.
 */
package app.feature.foryou

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Resources
import app.feed.ui.ShortcutCatalog
import app.shortcuts.encodeBitmapToBase64
import app.shortcuts.queryLaunchableShortcuts
import app.shortcuts.toBitmap
import app.sync.SyncGroup
import app.sync.SyncItem
import kotlinx.datetime.Clock

suspend fun loadLaunchItems(application: Application): List<SyncGroup> {
    // Index 6 of ShortcutCatalog.categories is "For My Device".
    val newsItem: SyncItem = ShortcutCatalog.categories[6]
    val list = mutableListOf<SyncGroup>()
    val launchableApps = application.queryLaunchableShortcuts()
    for (activity in launchableApps) {
        val activityInfo = activity.activityInfo
        if (activityInfo != null) {
            try {
                val drawable = activityInfo.loadIcon(application.packageManager)
                val bitmap = drawable.toBitmap()
                // Random per call, so repeated loads produce new ids for the same app rather than
                // reusing earlier ones.
                val uuid = "local_${java.util.UUID.randomUUID()}"
                val appName = activity.name
                val appId = activityInfo.packageName
                val icon = encodeBitmapToBase64(bitmap)
                val syncMetadata = Clock.System.now()
                // The title keeps its spaces, and the third field is the same name with every
                // space removed, e.g. "My App" becomes "MyApp".
                list.add(SyncGroup(uuid, appName, appName.replace(" ", ""), appId, icon, syncMetadata, "OPEN_APP", mutableListOf(newsItem)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Shortcuts are handled even when activityInfo is null, though they then get only the
        // blank 1x1 icon.
        for (shortcut in activity.shortcuts) {
            try {
                // A shortcut's icon id refers to its own package's resources, and the app's own
                // resources are used if that package cannot be found.
                val shortcutResource: Resources = try {
                    val manager = application.packageManager
                    manager.getResourcesForApplication(shortcut.packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    // Fallback
                    application.resources
                }
                // Try to get Shortcut Icon specifically
                val iconResId = shortcut.icon
                val shortcutIcon = if (iconResId != 0) {
                    val drawable = shortcutResource.getDrawable(iconResId)
                    drawable.toBitmap()
                } else {
                    android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                }
                val activityIcon = activity.activityInfo?.loadIcon(application.packageManager)
                // Decode and Compose with App icon first (background)
                val overlayIcon = if (iconResId != 0) shortcutResource.getDrawable(iconResId) else null
                // Both drawables are needed for compositing, so a missing app icon or an icon id
                // of 0 yields a blank 1x1 bitmap instead.
                val mergedBitmap = if (activityIcon != null && overlayIcon != null) {
                    val mergedBitmap = android.graphics.Bitmap.createBitmap(192, 192, android.graphics.Bitmap.Config.ARGB_8888)
                    val canvas = android.graphics.Canvas(mergedBitmap)
                    // 1. Background (App Icon)
                    activityIcon.setBounds(0, 0, 192, 192)
                    activityIcon.draw(canvas)
                    // 2. Overlay (Shortcut Icon) - Bottom Right
                    val shortcutOverlay = 96 // Size of the overlay
                    val padding = 96 // Padding from edge
                    // On the 192 canvas, an offset of 96 and a size of 96 place the overlay over
                    // the bottom-right quadrant, spanning 96 to 192 on both axes.
                    overlayIcon.setBounds(padding, padding, padding + shortcutOverlay, padding + shortcutOverlay)
                    overlayIcon.draw(canvas)
                    mergedBitmap
                } else {
                    android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                }
                val uuid = "local_${java.util.UUID.randomUUID()}"
                val appName = shortcut.label
                val appId = shortcut.intents.first().toString()
                val icon = encodeBitmapToBase64(mergedBitmap)
                val syncMetadata = Clock.System.now()
                list.add(SyncGroup(uuid, appName, appName, appId, icon, syncMetadata, "LAUNCH_INTENT", mutableListOf(newsItem)))
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
    }
    return list
}
