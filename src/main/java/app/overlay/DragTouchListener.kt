/*
 * Turns raw touch events on the floating button into a drag, a short click or a long press. A down
 * event records the finger's raw screen point and the window's current x and y on the shared
 * service, resets the drag and click flags, and posts a LongPressRunnable after the system
 * long-press timeout. Move events shift the overlay window by the finger's travel. The up event
 * picks a click or long click only if no drag happened.
 */
package app.overlay

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageButton
import app.callbacks.LongPressRunnable
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import sg.telletia.gesturego.app.service.FloatingButtonService

/**
 * The two Ref.BooleanRef holders are shared by reference with the posted runnable, so a write made
 * by either side is seen by the other.
 */
class DragTouchListener(
    private val service: FloatingButtonService,
    private val longPressFlag: Ref.BooleanRef,
    private val shortClickFlag: Ref.BooleanRef,
    private val handler: Handler,
    private val button: ImageButton
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                service.downX = event.rawX
                service.downY = event.rawY
                // Remember where the button was when the touch started
                service.startX = service.params.x
                service.startY = service.params.y

                service.moved = false
                longPressFlag.element = false
                shortClickFlag.element = false

                // The runnable gets the same flag holders and button that this listener reads on
                // ACTION_UP.
                handler.postDelayed(
                    LongPressRunnable(longPressFlag, service, shortClickFlag, button, 2),
                    ViewConfiguration.getLongPressTimeout().toLong()
                )

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are measured from the down point, not from the last move, so each move
                // sets an absolute position: a finger that went down at rawX 250 with startX 40
                // and is now at 300 gives params.x 90.
                val dx = event.rawX - service.downX
                val dy = event.rawY - service.downY

                // Movement beyond 10px counts as a drag
                if (abs(dx) > 10 || abs(dy) > 10) {
                    // Once set, moved stays true until the next down, so a finger that wanders 11
                    // px and comes back still suppresses the click.
                    service.moved = true
                }

                service.params.x = service.startX + dx.toInt()
                service.params.y = service.startY + dy.toInt()
                // The overlay window itself is moved, so the button follows the finger across the
                // screen.
                service.windowManager.updateViewLayout(
                    service.overlayButton,
                    service.params
                )

                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!service.moved) {
                    // This listener only ever sets longPressFlag to false, so the long branch
                    // depends on the posted runnable having set it before the finger lifted.
                    if (longPressFlag.element) {
                        // long press
                        button.performLongClick()
                    } else {
                        // short click
                        shortClickFlag.element = true
                        button.performClick()
                    }
                }
                return true
            }
        }

        // Other actions, such as ACTION_CANCEL, are not consumed, and a cancel leaves moved and
        // both flags as they were.
        return false
    }
}
