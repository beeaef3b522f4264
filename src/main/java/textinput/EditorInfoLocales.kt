package textinput

import android.os.LocaleList
import android.view.inputmethod.EditorInfo

internal object EditorInfoLocales {

    fun setHintLocales(editorInfo: EditorInfo, appLocales: androidx.compose.ui.text.intl.LocaleList) {
        // Matching LocaleList.Empty clears hintLocales. Otherwise, each entry's platformLocale is put into the
        // LocaleList in the same order.
        if (appLocales == androidx.compose.ui.text.intl.LocaleList.Empty) {
            editorInfo.hintLocales = null
        } else {
            editorInfo.hintLocales = LocaleList(
                *appLocales.map { it.platformLocale }.toTypedArray()
            )
        }
    }
}
