/*
 * Forwards a context and news item to performAction with false, whatever its variant value.
 */
package app.feature.foryou

import android.content.Context
import app.shortcuts.performAction
import model.UserNewsResource

class GestureActionReference(val variant: Int) : Function2<Context, UserNewsResource, Unit> {
    override fun invoke(context: Context, item: UserNewsResource) {
        performAction(context, item, false)
    }
}
