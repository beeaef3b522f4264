package app.assistant

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feature.screens.SettingsDialogContent

// Recomposes the settings dialog content with the captured arguments.
class SettingsScreenLambda(
    private val settings: TopicsResult,
    private val enabled: Boolean,
    private val overlayEnabled: Boolean,
    private val onClose: Function0<Unit>,
    private val onAccessibilityChange: Function1<Boolean, Unit>,
    private val onOverlayChange: Function1<Boolean, Unit>,
    private val onVoiceInput: Function1<Boolean, Unit>,
    private val onSelectFile: Function1<Any?, Unit>,
    private val onPick: Function1<Any?, Unit>,
    private val onDismiss: Function1<Any?, Unit>,
    private val onConfirm: Function1<Any?, Unit>,
    private val onStart: Function0<Unit>,
    private val onStop: Function0<Unit>,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val flagC: Boolean,
    private val intA: Int,
    private val intB: Int,
    private val intC: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is not used here; SettingsDialogContent gets the captured intA to intC instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on intA before it goes through updateChangedFlags, intB goes through
        // unchanged, and intC is passed as is. Keep the argument order and these three flag words
        // in step with SettingsDialogContent's signature.
        SettingsDialogContent(
            settings = settings,
            enabled = enabled,
            overlayEnabled = overlayEnabled,
            onClose = onClose,
            onAccessibilityChange = onAccessibilityChange,
            onOverlayChange = onOverlayChange,
            onVoiceInput = onVoiceInput,
            onSelectFile = onSelectFile,
            onPick = onPick,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onStart = onStart,
            onStop = onStop,
            flagA = flagA,
            flagB = flagB,
            flagC = flagC,
            composer = composer,
            intA = updateChangedFlags(intA or 1),
            intB = updateChangedFlags(intB),
            intC = intC
        )
    }
}
