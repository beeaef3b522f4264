/*
 * Returns a suspending block that opens a news item's URL in a Custom Tab once it is launched in a
 * coroutine scope. It first reports an unviewed item as opened. It then fills a view intent with
 * toolbar, session, instant-app, share-state and Accept-Language extras and starts the activity.
 */
package app.feature.foryou

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import model.UserNewsResource
import kotlinx.coroutines.CoroutineScope

fun launchCustomTabCoroutine(
    customTabInfo: UserNewsResource?,
    onUrlOpened: (String) -> Unit,
    context: Context,
    toolbarColor: Int,
): suspend CoroutineScope.() -> Unit = launch@{
    // A null item ends the block before any callback runs or any intent is built.
    val customTab = customTabInfo ?: return@launch

    if (!customTab.hasBeenViewed) {
        onUrlOpened(customTab.id)
    }

    val uri = Uri.parse(customTab.url)
    // Forces the alpha byte to 0xFF so the toolbar is opaque: 0x00336699 becomes 0xFF336699.
    val color = toolbarColor or 0xFF000000.toInt()

    // Builds a Custom Tabs view intent by hand.
    val intent = Intent("android.intent.action.VIEW")
    val toolbarBundle = Bundle()
    toolbarBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
    // A freshly created intent has no session extra, so this adds a null session binder.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
        val sessionBundle = Bundle()
        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(sessionBundle)
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
    intent.putExtras(Bundle())
    intent.putExtras(toolbarBundle)
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

    val languageTag = CustomTabsIntent.Api24Impl.getDefaultLocale()
    if (!TextUtils.isEmpty(languageTag)) {
        val headers = if (intent.hasExtra("com.android.browser.headers")) {
            intent.getBundleExtra("com.android.browser.headers")!!
        } else {
            Bundle()
        }
        // An existing Accept-Language header is kept; the locale tag is added only when the header
        // is missing and the tag is non-empty.
        if (!headers.containsKey("Accept-Language")) {
            headers.putString("Accept-Language", languageTag)
            intent.putExtra("com.android.browser.headers", headers)
        }
    }

    // At API level 34 and above, basic options with share identity disabled are passed; below that
    // the activity starts without an options bundle.
    val options: ActivityOptions? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val basicOptions = CustomTabsIntent.Api23Impl.makeBasicActivityOptions()
        CustomTabsIntent.Api34Impl.setShareIdentityEnabled(basicOptions, false)
        basicOptions
    } else {
        null
    }

    intent.data = uri
    context.startActivity(intent, options?.toBundle())
}
