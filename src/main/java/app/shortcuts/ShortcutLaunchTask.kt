package app.shortcuts

import android.content.Context
import model.UserNewsResource

/**
 * Runs the action, then the callback, on whichever thread executes it. With finishAfterLaunch
 * true, several actions cast context to Activity.
 */
class ShortcutLaunchTask(
    private val context: Context,
    private val userNewsResource: UserNewsResource,
    private val onCompleteLaunch: (() -> Unit)?
): Runnable {

    // The calling activity is always finished after launch
    private val finishAfterLaunch: Boolean = true

    override fun run() {
        // Perform the shortcut action here
        performAction(context, userNewsResource, finishAfterLaunch)
        onCompleteLaunch?.invoke()
    }
}
