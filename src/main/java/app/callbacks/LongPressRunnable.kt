package app.callbacks

import android.widget.ImageButton
import kotlin.jvm.internal.Ref
import sg.telletia.gesturego.app.service.FloatingButtonService

/**
 * Posted when the overlay button is pressed; once the long-press timeout passes with no drag and
 * no release, marks the press as long so that the release performs a long click.
 */
class LongPressRunnable(
    private val longPressFlag: Ref.BooleanRef,
    private val service: FloatingButtonService,
    private val shortClickFlag: Ref.BooleanRef,
    private val button: ImageButton,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (!service.moved && !shortClickFlag.element) {
            longPressFlag.element = true
        }
    }
}
