package navactions

import navigation.NavigationController

/** Kind 1: the bookmarks screen's "Create Gesture" action, which opens the action chooser. */
class NavigateAction(private val controller: NavigationController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.navigate("choose_action")
    }
}
