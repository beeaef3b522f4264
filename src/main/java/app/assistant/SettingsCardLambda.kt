package app.assistant

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.ColumnScope
import app.feature.screens.SettingsPanel

// Recomposes the settings panel with the captured arguments.
internal class SettingsCardLambda(
    private val scope: ColumnScope,
    private val settings: UserEditableSettings,
    private val assistantEnabled: Boolean,
    private val accessibilityEnabled: Boolean,
    private val onAccessibilityChange: Function1<Boolean, Unit>,
    private val onOverlayChange: Function1<Boolean, Unit>,
    private val onAssistantChange: Function1<Boolean, Unit>,
    private val onThemeBrandChange: Function1<Any?, Unit>,
    private val onDarkThemeConfigChange: Function1<Any?, Unit>,
    private val onDynamicColorChange: Function1<Any?, Unit>,
    private val onGestureSettingChange: Function1<Any?, Unit>,
    private val onBackup: Function0<Unit>,
    private val onRestore: Function0<Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is not used; the captured changedFlags to defaultFlags go to SettingsPanel.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on changedFlags before updateChangedFlags, and defaultFlags is passed unchanged. Keep the
        // argument order and the flag words matched to SettingsPanel's signature.
        SettingsPanel(
            scope = scope,
            settings = settings,
            assistantEnabled = assistantEnabled,
            accessibilityEnabled = accessibilityEnabled,
            onAccessibilityChange = onAccessibilityChange,
            onOverlayChange = onOverlayChange,
            onAssistantChange = onAssistantChange,
            onThemeBrandChange = onThemeBrandChange,
            onDarkThemeConfigChange = onDarkThemeConfigChange,
            onDynamicColorChange = onDynamicColorChange,
            onGestureSettingChange = onGestureSettingChange,
            onBackup = onBackup,
            onRestore = onRestore,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = updateChangedFlags(changedFlags1),
            defaults = defaultFlags
        )
    }
}
