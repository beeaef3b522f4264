// Stands in for the app's action launcher under its name w7.f_2.
@file:Suppress("ClassName")

package w7

import android.content.Context

object f_2 {
    @JvmStatic fun a(context: Context, item: x7.j_2, finishAfterLaunch: Boolean) =
        app.shortcuts.performAction(context, item, finishAfterLaunch)
}
