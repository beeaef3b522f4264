/*
 * Finds the static app shortcuts declared by installed launchable apps and turns icons into
 * storable bitmaps. queryLaunchableShortcuts first maps each launchable package to its exported
 * activity names. It then lists the launcher activities and reads each one's
 * "android.app.shortcuts" XML with parseShortcutXml. Finally, filterDisabledShortcuts drops
 * shortcuts whose target components are not exported. getAttributeWithFallback lets the parser
 * accept both android-namespaced and unprefixed attributes. Drawable.toBitmap and
 * encodeBitmapToBase64 render a drawable to a bitmap and serialize it as Base64 PNG text.
 */
package app.shortcuts

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.util.Base64
import org.xmlpull.v1.XmlPullParser
import java.io.ByteArrayOutputStream
import java.util.UUID

fun encodeBitmapToBase64(bitmap: Bitmap): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    // Base64.DEFAULT inserts line breaks into the output, so the string spans several lines for
    // any real icon.
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**
 * On API 26+, BitmapDrawable yields its bitmap, and the listed drawable kinds are drawn into a new
 * ARGB_8888 bitmap at their intrinsic size. Any other kind gets a blank 1x1 bitmap. Before API 26
 * only BitmapDrawable is accepted; any other kind fails the cast, and that exception also yields
 * 1x1.
 */
fun Drawable.toBitmap(): Bitmap {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (this) {
                is BitmapDrawable -> bitmap
                is AdaptiveIconDrawable, is VectorDrawable, is LayerDrawable, is DrawableWrapper, is DrawableContainer -> {
                    Bitmap.createBitmap(
                        intrinsicWidth,
                        intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    ).also { bmp ->
                        Canvas(bmp).apply {
                            // Inside Canvas.apply, width and height are the canvas's, which equal
                            // the bitmap size, while setBounds and draw resolve to the drawable,
                            // so the drawable is painted to fill the whole bitmap.
                            setBounds(0, 0, width, height)
                            draw(this)
                        }
                    }
                }
                else -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
        } else {
            (this as BitmapDrawable).bitmap
        }
    } catch (_: Exception) {
        // This also covers drawables with no intrinsic size, whose -1 width or height makes
        // createBitmap throw.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}

/**
 * Keeps only the shortcuts whose intent components are listed as exported activities in the map.
 *
 * @param shortcuts List of shortcuts to filter.
 * @param exportedActivitiesMap The map where the key is the package name and the value is a list of
 * exported activities.
 * @return A filtered list of shortcuts.
 */
fun filterDisabledShortcuts(
    shortcuts: ArrayList<ShortcutInfo>,
    exportedActivitiesMap: LinkedHashMap<String, MutableList<String>>,
): ArrayList<ShortcutInfo> {
    // A shortcut survives only if every intent either has no component or names a class found in
    // its package's list. A package with no map entry therefore loses every shortcut that has an
    // explicit component.
    return shortcuts.filter { shortcut ->
        shortcut.intents.all { intentSpec ->
            val component = intentSpec.component ?: return@all true
            val exportedActivities = exportedActivitiesMap[shortcut.packageName]
            exportedActivities?.contains(component.className) == true
        }
    }.toCollection(ArrayList())
}

fun Application.queryLaunchableShortcuts(): ArrayList<ActivityShortcuts> {
    val activitiesList = ArrayList<ActivityShortcuts>()

    // Intent to query launcher activities
    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
    }

    // GET_ACTIVITIES fills pkg.activities, which is needed to learn which activities are exported.
    val packages = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)

    // key is the package name
    // value is the list of exported activities
    val exportedActivitiesMap = LinkedHashMap<String, MutableList<String>>()

    for (pkg in packages) {
        val launchIntent = packageManager.getLaunchIntentForPackage(pkg.packageName)
        if (launchIntent != null) {
            // Packages whose name starts with the app's own prefix get no map entry, so their
            // explicit-component shortcuts are filtered out later.
            if (pkg.packageName.startsWith("sg.telletia.gesturego")) {
                // skip current package
                continue
            }

            val activities = pkg.activities
            val exportedActivities = mutableListOf<String>()
            if (activities != null) {
                activities.forEach {
                    try {
                        if (!it.exported) {
                            // skip non-exported activities
                            return@forEach
                        }

                        exportedActivities.add(it.name)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }

                // A package whose activities array is null gets no entry at all, while one with
                // only non-exported activities gets an empty list; both outcomes reject
                // component-bearing shortcuts.
                exportedActivitiesMap[pkg.packageName] = exportedActivities
            }
        }
    }

    // API 33 added the ResolveInfoFlags overload; older releases use the int-flag form.
    val resolveInfos: MutableList<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val flags = PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        packageManager.queryIntentActivities(intent, flags)
    } else {
        @Suppress("DEPRECATION")
        packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
    }

    for (resolveInfo in resolveInfos) {
        val activityInfo = resolveInfo.activityInfo

        val shortcutsList = ArrayList<ShortcutInfo>()
        // The entry is added before parsing, so activities without shortcut metadata still appear
        // with an empty list. shortcutsList is filled later through the same reference.
        activitiesList.add(
            ActivityShortcuts(
                name = activityInfo.loadLabel(packageManager).toString(),
                activityInfo = activityInfo,
                shortcuts = shortcutsList
            )
        )

        // loadXmlMetaData returns null when the activity declares no such meta-data, leaving its
        // entry empty.
        val xmlParser =
            activityInfo.loadXmlMetaData(packageManager, "android.app.shortcuts") ?: continue
        // use closes the XmlResourceParser even if parsing throws.
        xmlParser.use {
            try {
                // Only Resources.NotFoundException, raised for example by a label resource that
                // cannot be resolved, is caught; it drops all shortcuts of this activity.
                val parsed = parseShortcutXml(this, activityInfo, xmlParser)
                val filtered = filterDisabledShortcuts(parsed, exportedActivitiesMap)
                if (filtered.isNotEmpty()) {
                    shortcutsList.addAll(filtered)
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
    }

    return activitiesList
}

fun getAttributeWithFallback(
    parser: XmlResourceParser,
    attrName: String,
): String? {
    // The android namespace is tried first, so when both forms are present the android-namespaced
    // value wins.
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName)
        ?: parser.getAttributeValue(null, attrName)
}

/**
 * Parses the XML file for shortcuts.
 *
 * @param xmlParser The XML parser.
 * @param activityInfo The activity info.
 * @return A list of shortcuts.
 */
fun parseShortcutXml(application: Application, activityInfo: ActivityInfo, xmlParser: XmlResourceParser):ArrayList<ShortcutInfo>{
    // Parsing works as a small state machine over pull events. A shortcut start tag opens
    // per-shortcut state. Intent tags are read only while that shortcut has an id, and extra and
    // categories tags only while an intent is open. An intent end tag freezes the open intent into
    // an IntentSpec, and a shortcut end tag emits a ShortcutInfo and resets the state.
    val shortcuts = ArrayList<ShortcutInfo>()
    var eventType = xmlParser.eventType
    var shortcutId: String? = null
    var shortcutLabel: String? = null
    var shortcutIcon: Int = 0
    var currentIntent: Intent? = null
    var intentSpecs = ArrayList<IntentSpec>()

    while (eventType != XmlPullParser.END_DOCUMENT) {
        // Handle closing of shortcut tag
        if (eventType == XmlPullParser.END_TAG && xmlParser.name == "shortcut") {
            // A shortcut is emitted only with an id, a label and at least one intent; otherwise it
            // is silently dropped, but the state is still reset.
            if (shortcutId != null && shortcutLabel != null && intentSpecs.isNotEmpty()) {
                shortcuts.add(
                    ShortcutInfo(
                        id = shortcutId,
                        label = shortcutLabel,
                        icon = shortcutIcon,
                        intents = intentSpecs,
                        packageName = activityInfo.packageName
                    )
                )
            }
            // Reset for next shortcut
            intentSpecs = ArrayList()
            shortcutId = null
            shortcutLabel = null
            shortcutIcon = 0
        }
        // Handle closing of intent tag
        else if (eventType == XmlPullParser.END_TAG && xmlParser.name == "intent" && currentIntent != null) {
            // The map is created only when the intent has extras, so extras stays null for intents
            // with no extra tags; the values are always Strings, because only putExtra(String,
            // String) is used.
            val extras = currentIntent.extras?.keySet()?.let {
                mutableMapOf<String, Any?>()
            }
            currentIntent.extras?.keySet()?.forEach { key ->
                extras?.put(key, currentIntent?.extras?.get(key))
            }
            intentSpecs.add(
                IntentSpec(
                    action = currentIntent.action,
                    data = currentIntent.data,
                    type = currentIntent.type,
                    categories = currentIntent.categories,
                    component = currentIntent.component,
                    flags = currentIntent.flags,
                    extras = extras
                )
            )
            // Clearing currentIntent makes extra or category tags outside an intent element get
            // ignored.
            currentIntent = null
        }
        // Handle opening tags
        else if (eventType == XmlPullParser.START_TAG) {
            when {
                // enabled defaults to true when absent; a shortcut with enabled false never sets
                // shortcutId, so its intents are skipped and it is not emitted.
                xmlParser.name == "shortcut" && xmlParser.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled",
                    true
                ) -> {
                    // Without a shortcutId a random UUID is used, so that shortcut gets a
                    // different id on every parse.
                    shortcutId = getAttributeWithFallback(xmlParser, "shortcutId")
                        ?: UUID.randomUUID().toString()
                    // Label lookup order is short label (android, then unprefixed), then long
                    // label in the same order, taking the first nonzero resource id. That id is
                    // resolved in the target package's resources. A literal, non-resource label
                    // yields 0 and so no label here.
                    shortcutLabel = run {
                        val labelResId = xmlParser.getAttributeResourceValue(
                            "http://schemas.android.com/apk/res/android",
                            "shortcutShortLabel",
                            0
                        ).takeIf { it != 0 }
                            ?: xmlParser.getAttributeResourceValue(null, "shortcutShortLabel", 0)
                                .takeIf { it != 0 }
                            ?: xmlParser.getAttributeResourceValue(
                                "http://schemas.android.com/apk/res/android",
                                "shortcutLongLabel",
                                0
                            ).takeIf { it != 0 }
                            ?: xmlParser.getAttributeResourceValue(null, "shortcutLongLabel", 0)
                                .takeIf { it != 0 }

                        labelResId?.let {
                            application.packageManager.getResourcesForApplication(activityInfo.packageName).getString(it)
                        }
                    }
                    // A missing icon ends as 0 after both lookups.
                    shortcutIcon = xmlParser.getAttributeResourceValue(
                        "http://schemas.android.com/apk/res/android",
                        "icon",
                        0
                    ).takeIf { it != 0 }
                        ?: xmlParser.getAttributeResourceValue(null, "icon", 0)
                }
                xmlParser.name == "intent" && shortcutId != null -> {
                    try {
                        val intent = Intent().apply {
                            action = getAttributeWithFallback(xmlParser, "action")
                            val packageName = getAttributeWithFallback(xmlParser, "targetPackage")
                            // targetClass wins over targetActivity; only the targetActivity value
                            // has '$' replaced with '_'.
                            val targetClass = (getAttributeWithFallback(xmlParser, "targetClass")
                                ?: getAttributeWithFallback(xmlParser, "targetActivity")?.replace('$', '_'))
                            // Without both package and class the intent keeps a null component,
                            // which lets the shortcut pass filterDisabledShortcuts
                            // unconditionally.
                            if (packageName != null && targetClass != null) {
                                setClassName(packageName, targetClass)
                            }
                            // Fallback label if not already set, using last segment of targetClass
                            if (shortcutLabel == null && targetClass != null) {
                                // "com.example.ComposeActivity" gives "ComposeActivity"; a name
                                // without a dot is used whole.
                                shortcutLabel = targetClass.substringAfterLast('.', targetClass)
                            }
                            val dataUri = getAttributeWithFallback(xmlParser, "data")
                            data = dataUri?.let { Uri.parse(it) }

                        }
                        // When building throws, currentIntent stays as it was, so the intent and
                        // its extras are skipped.
                        currentIntent = intent
                    } catch (e: Exception) {
                        // Intents that cannot be built are skipped
                    }
                }
                xmlParser.name == "extra" && currentIntent != null -> {
                    val key = getAttributeWithFallback(xmlParser, "name")
                    val value = getAttributeWithFallback(xmlParser, "value")
                    if (key != null && value != null) {
                        currentIntent.putExtra(key, value)
                    }
                }
                // Categories are read from tags named "categories" and their name attribute.
                xmlParser.name == "categories" && currentIntent != null -> {
                    val category = getAttributeWithFallback(xmlParser, "name")
                    category?.let { currentIntent.addCategory(it) }
                }
            }
        }
        // Each pass advances one event; text and other event types fall through all branches
        // unchanged.
        eventType = xmlParser.next()
    }
    return shortcuts
}
