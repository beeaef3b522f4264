package app.assistant

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.ColumnScope
import app.feature.screens.SettingsPanel

// Recomposes the settings panel with the captured arguments.
internal class SettingsCardLambda(
    private val scope: ColumnScope,
    private val settings: UserEditableSettings,
    private val enabled: Boolean,
    private val overlayEnabled: Boolean,
    private val onAccessibilityChange: Function1<Boolean, Unit>,
    private val onOverlayChange: Function1<Boolean, Unit>,
    private val onVoiceInput: Function1<Boolean, Unit>,
    private val onSelectFile: Function1<Any?, Unit>,
    private val onPick: Function1<Any?, Unit>,
    private val onDismiss: Function1<Any?, Unit>,
    private val onConfirm: Function1<Any?, Unit>,
    private val onStart: Function0<Unit>,
    private val onStop: Function0<Unit>,
    private val intA: Int,
    private val intB: Int,
    private val intC: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is not used; the captured intA to intC go to SettingsPanel.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on intA before updateChangedFlags, and intC is passed unchanged. Keep the
        // argument order and the flag words matched to SettingsPanel's signature.
        SettingsPanel(
            scope = scope,
            settings = settings,
            enabled = enabled,
            overlayEnabled = overlayEnabled,
            onAccessibilityChange = onAccessibilityChange,
            onOverlayChange = onOverlayChange,
            onVoiceInput = onVoiceInput,
            onSelectFile = onSelectFile,
            onPick = onPick,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onStart = onStart,
            onStop = onStop,
            composer = composer,
            flagA = updateChangedFlags(intA or 1),
            flagB = updateChangedFlags(intB),
            flagC = intC
        )
    }
}
