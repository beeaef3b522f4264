/*
 * Bridges the platform's floating text action mode to a Compose TextActionModeCallback. The
 * framework calls each Callback2 method, and the adapter hands menu creation, preparation and item
 * clicks to the wrapped callback. It reports the callback's stored rect as the content area and
 * runs the callback's destroy hook when one is set.
 */
package app.actionmode;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback;

import kotlin.jvm.functions.Function0;


/**
 * Forwards a floating action mode's callbacks to a TextActionModeCallback.
 */
public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final TextActionModeCallback callback;

    public ActionModeCallbackAdapter(TextActionModeCallback callback) {
        this.callback = callback;
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        // The int casts truncate the float bounds toward zero, so a left of 10.7 becomes 10; when
        // the framework passes a null rect, nothing is filled.
        var bounds = this.callback.rect;
        if (rect != null) {
            rect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.callback.onActionItemClicked(actionMode, menuItem);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.callback.onCreateActionMode(actionMode, menu);
        // This returns true whatever the callback does, so the action mode is always created.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        // The destroy hook is optional; when it is null, destroying the mode does nothing further.
        Function0 onDestroy = this.callback.onActionModeDestroy;
        if (onDestroy != null) {
            onDestroy.invoke();
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.callback.onPrepareActionMode(actionMode, menu);
    }
}
