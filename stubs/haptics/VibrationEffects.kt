// Stands in for the renamed helper that builds the app's default vibration; it hands on to
// android.os.VibrationEffect.
package haptics

import android.os.VibrationEffect

object VibrationEffects {
    fun defaultEffect(): VibrationEffect =
        VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
}
