package app.feature.foryou

import android.content.Context
import app.shortcuts.performAction
import model.UserNewsResource

class GestureActionReference(val variant: Int) : Function2<Context, UserNewsResource, Unit> {
    override fun invoke(p1: Context, p2: UserNewsResource) {
        // variant never changes the call; the third argument is always false.
        performAction(p1, p2, false)
    }
}
