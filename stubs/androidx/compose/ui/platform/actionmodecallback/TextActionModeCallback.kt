// Stands in for androidx.compose.ui.platform.actionmodecallback's TextActionModeCallback: the
// selection's bounds, and a menu item for each text action that has a callback.

package androidx.compose.ui.platform.actionmodecallback

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

class TextActionModeCallback(
    @JvmField var rect: Rect = Rect(0f, 0f, 0f, 0f),
    @JvmField var onActionModeDestroy: Function0<Unit>? = null,
    @JvmField var onCopyRequested: Function0<Unit>? = null,
    @JvmField var onPasteRequested: Function0<Unit>? = null,
    @JvmField var onCutRequested: Function0<Unit>? = null,
    @JvmField var onSelectAllRequested: Function0<Unit>? = null,
) {
    private fun actions() = listOf(
        android.R.id.copy to onCopyRequested,
        android.R.id.paste to onPasteRequested,
        android.R.id.cut to onCutRequested,
        android.R.id.selectAll to onSelectAllRequested,
    )

    fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        requireNotNull(menu)
        // Each item's title is its id written as a number, where Compose titles the items with the
        // platform's strings for copy, paste, cut and select all.
        actions().forEachIndexed { order, (id, callback) ->
            if (callback != null) menu.add(0, id, order, id.toString())
        }
        return true
    }

    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val callback = actions().firstOrNull { it.first == item?.itemId }?.second ?: return false
        callback()
        mode?.finish()
        return true
    }
}
