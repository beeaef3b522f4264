package app.feature.foryou

import android.content.Context
import app.gesture.GestureActionLauncher
import app.gesture.gestureActionLauncher
import app.news.model.UserNewsResource

class GestureActionReference(val variant: Int) : Function2<Context, UserNewsResource, Unit> {
    /**
     * The launcher is read once, when the instance is built.
     */
    private val receiver: GestureActionLauncher = gestureActionLauncher

    override fun invoke(p1: Context, p2: UserNewsResource) {
        // variant never changes the call; the third argument is always false.
        receiver.launchGestureAction(p1, p2, false)
    }
}
