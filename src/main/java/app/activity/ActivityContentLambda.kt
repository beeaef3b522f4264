package app.activity

import androidx.compose.runtime.Composer
import app.ui.drawgesture.ScreenshotLambda
import sg.telletia.gesturego.app.ui.DrawGestureActivity

/** DrawGestureActivity's screen inside its theme: the gesture popup over the screenshot. */
class ActivityContentLambda(private val activity: DrawGestureActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenshotLambda(activity).renderPopup()
    }
}
