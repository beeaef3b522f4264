// Stands in for androidx.browser's CustomTabsIntent helpers that R8 inlined under `o`
// (the Api24/Api23/Api34 impls): they hand on to the platform calls they wrap.

package o

import android.app.ActivityOptions
import android.os.LocaleList

object a_2 {
    /** ActivityOptions.makeBasic(). */
    fun a(): ActivityOptions = ActivityOptions.makeBasic()
}

object b_2 {
    /** The default locale's language tag, or null when there is none. */
    fun a(): String? {
        val locales = LocaleList.getAdjustedDefault()
        return if (locales.size() > 0) locales.get(0).toLanguageTag() else null
    }
}

object c_2 {
    /** ActivityOptions.setShareIdentityEnabled (API 34). */
    fun a(options: ActivityOptions, enabled: Boolean) {
        options.setShareIdentityEnabled(enabled)
    }
}
