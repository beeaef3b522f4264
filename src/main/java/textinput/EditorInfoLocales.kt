package textinput

import android.os.LocaleList
import android.view.inputmethod.EditorInfo

internal object EditorInfoLocales {

    fun setHintLocales(editorInfo: EditorInfo, appLocales: a1.c_2) {
        // Matching a1.c_2.Empty clears hintLocales. Otherwise, each entry's a is put into the
        // LocaleList in the same order.
        if (appLocales == a1.c_2.Empty) {
            editorInfo.hintLocales = null
        } else {
            editorInfo.hintLocales = LocaleList(
                *appLocales.map { it.platformLocale }.toTypedArray()
            )
        }
    }
}
