package app.assistant

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feature.screens.SettingsDialogContent

// Recomposes the settings dialog content with the captured arguments.
class SettingsScreenLambda(
    private val settings: TopicsResult,
    private val assistantEnabled: Boolean,
    private val accessibilityEnabled: Boolean,
    private val onClose: Function0<Unit>,
    private val onAccessibilityChange: Function1<Boolean, Unit>,
    private val onOverlayChange: Function1<Boolean, Unit>,
    private val onAssistantChange: Function1<Boolean, Unit>,
    private val onThemeBrandChange: Function1<Any?, Unit>,
    private val onDarkThemeConfigChange: Function1<Any?, Unit>,
    private val onDynamicColorChange: Function1<Any?, Unit>,
    private val onGestureSettingChange: Function1<Any?, Unit>,
    private val onBackup: Function0<Unit>,
    private val onRestore: Function0<Unit>,
    private val showLinks: Boolean,
    private val showDismissButton: Boolean,
    private val trackScreenView: Boolean,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is not used here; SettingsDialogContent gets the captured changedFlags to defaultFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on changedFlags before it goes through updateChangedFlags, changedFlags1 goes through
        // unchanged, and defaultFlags is passed as is. Keep the argument order and these three flag words
        // in step with SettingsDialogContent's signature.
        SettingsDialogContent(
            settings = settings,
            assistantEnabled = assistantEnabled,
            accessibilityEnabled = accessibilityEnabled,
            onClose = onClose,
            onAccessibilityChange = onAccessibilityChange,
            onOverlayChange = onOverlayChange,
            onAssistantChange = onAssistantChange,
            onThemeBrandChange = onThemeBrandChange,
            onDarkThemeConfigChange = onDarkThemeConfigChange,
            onDynamicColorChange = onDynamicColorChange,
            onGestureSettingChange = onGestureSettingChange,
            onBackup = onBackup,
            onRestore = onRestore,
            showLinks = showLinks,
            showDismissButton = showDismissButton,
            trackScreenView = trackScreenView,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = updateChangedFlags(changedFlags1),
            defaults = defaultFlags
        )
    }
}
