// Stands in for androidx.browser's CustomTabsIntent helpers (its Api23Impl, Api24Impl and
// Api34Impl): they hand on to the platform calls they wrap.

package androidx.browser.customtabs

import android.app.ActivityOptions
import android.os.LocaleList

class CustomTabsIntent private constructor() {
    object Api23Impl {
        /** ActivityOptions.makeBasic(). */
        @JvmStatic fun makeBasicActivityOptions(): ActivityOptions = ActivityOptions.makeBasic()
    }

    object Api24Impl {
        /** The default locale's language tag, or null when there is none. */
        @JvmStatic fun getDefaultLocale(): String? {
            val locales = LocaleList.getAdjustedDefault()
            return if (locales.size() > 0) locales.get(0).toLanguageTag() else null
        }
    }

    object Api34Impl {
        /** ActivityOptions.setShareIdentityEnabled (API 34). */
        @JvmStatic fun setShareIdentityEnabled(options: ActivityOptions, enabled: Boolean) {
            options.setShareIdentityEnabled(enabled)
        }
    }
}
