/*
 * The app's settings dialog. SettingsDialog enters AssistantPanel with no view model, so
 * AssistantPanel fetches one through the activity's ViewModelProvider and collects its settings
 * flow. It also keeps remembered flags for the assistant, the accessibility service, the overlay,
 * a pending overlay prompt and two dialogs. It builds callbacks that write through the view model
 * and passes them to SettingsDialogContent, which shows a loading text or SettingsPanel's
 * controls, then the links, and logs a screen view. Turning the floating button on without the
 * overlay permission opens a permission dialog instead of saving. OverlayPermissionDialog is a
 * separate dialog built from the same button parts.
 */
package app.feature.screens

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.EventParam
import app.assistant.AccessibilitySettingsLauncher
import app.assistant.ActivityCallbackLambda
import app.assistant.AssistantViewModel
import app.assistant.DefaultStateLambda
import app.assistant.DialogButtonContent
import app.assistant.NoOpAction
import app.assistant.NoOpBooleanCallback
import app.assistant.ObserveLifecycleCoroutine
import app.assistant.SettingsLoading
import app.assistant.OpenLinkLambda
import app.assistant.OverlayPermissionLauncher
import app.assistant.PermissionDialogContent
import app.assistant.ResultCheckLambda
import app.assistant.SettingsClickHandler
import app.assistant.SettingsComposableLambda
import app.assistant.SettingsDialogWrapper
import app.assistant.SettingsTextButtonLambda
import app.assistant.TopicsResult
import app.assistant.TopicsSuccess
import app.assistant.UserEditableSettings
import app.assistant.WebViewBackHandler
import app.assistant.WriteTextToUriLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.activity.result.ActivityResultLauncher
import app.helpers.ServiceHelper
import app.overlay.OverlayHandle
import app.ui.lambdas.ComposeSwitchLambda
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.AppTheme
import model.DarkThemeConfig
import sg.telletia.gesturego.R

/** The settings dialog as the main screen opens it; its view model comes from the activity's factory. */
@Composable
fun SettingsDialog(onDismiss: () -> Unit) = AssistantPanel(onDismiss, null, null, currentComposer, 0, 6)

/**
 * The settings dialog over [viewModel]: the controls write through the view model, the assistant,
 * accessibility and overlay states are read again on each resume, and the disclosure and permission
 * dialogs open the system screens. [onFloatingButtonChange] hears each floating button change.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AssistantPanel(
    onDismiss: Function0<*>?,
    viewModel: AssistantViewModel?,
    onFloatingButtonChange: Function1<*, *>?,
    composer: Composer,
    changed: Int,
    mask: Int,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // With no view model passed in, the context must be a ViewModelStoreOwner or the cast throws.
    // remember keeps the provider lookup to one per composition.
    val vm = viewModel ?: remember { ViewModelProvider(context as ViewModelStoreOwner)[AssistantViewModel::class.java] }
    // Null callbacks fall back to no-op objects. The unchecked casts assume the callers' functions
    // take the argument types used here.
    val close = (onDismiss ?: NoOpAction) as () -> Unit
    val floatingChanged = (onFloatingButtonChange ?: NoOpBooleanCallback) as (Boolean) -> Unit
    val settings = vm.settingsState.collectAsState().value
    // Each remember runs its DefaultStateLambda calculation once and keeps the result across
    // recompositions. The cast assumes that the result is a MutableState<Boolean>.
    val assistant = remember(DefaultStateLambda.assistantState) as MutableState<Boolean>
    val service = remember(DefaultStateLambda.serviceEnabledState) as MutableState<Boolean>
    val overlay = remember(DefaultStateLambda.overlayState) as MutableState<Boolean>
    val prompt = remember(DefaultStateLambda.promptState) as MutableState<Boolean>
    val notice = remember(DefaultStateLambda.disclosureDialogState) as MutableState<Boolean>
    val permission = remember(DefaultStateLambda.permissionDialogState) as MutableState<Boolean>
    // This one launcher serves both the accessibility settings and the overlay permission screen,
    // so ResultCheckLambda receives the result of whichever screen was opened.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCheckLambda) as ActivityResultLauncher<Any?>
    // A cancelled save gives a null uri and nothing is written. Otherwise the write runs on the IO
    // dispatcher in the view model's scope, so it keeps running after this dialog leaves the
    // composition.
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json"), remember {
        { uri: Uri? -> if (uri != null) vm.viewModelScope.launch(Dispatchers.IO) { WriteTextToUriLambda(vm, context, uri)() } }
    })
    // Restore opens an existing document and hands the chosen uri to SettingsClickHandler with 1.
    // The same class, given 0, handles the assistant switch.
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), remember { SettingsClickHandler(vm, context, 1) })
    // Without the overlay permission, turning the button on asks for it first; the observer turns it
    // on at the next resume once it is granted.
    val changeFloatingButton: (Boolean) -> Unit = { show ->
        if (show && !Settings.canDrawOverlays(context)) {
            // Nothing is saved here, so the switch keeps showing the stored value while the
            // permission dialog is open.
            permission.value = true
        } else {
            // Clearing prompt marks any request raised by the permission dialog as handled.
            prompt.value = false
            vm.updateFloatingButton(show)
            // The stored setting is updated before ServiceHelper (on) or OverlayHandle (off) is
            // called, and floatingChanged hears the change last.
            if (show) ActivityCallbackLambda(ServiceHelper(context), 3)() else ActivityCallbackLambda(OverlayHandle(context), 2)()
            floatingChanged(show)
        }
    }
    LaunchedEffect(lifecycleOwner) {
        // Keyed on the lifecycle owner, the observer restarts only when the owner changes. It
        // receives changeFloatingButton retyped to take Any?, so whatever it passes must be a
        // Boolean.
        ObserveLifecycleCoroutine(lifecycleOwner, vm, context, changeFloatingButton as (Any?) -> Unit, assistant, service, overlay, prompt)(this)
    }
    // The accessibility switch saves the choice first, and opens the disclosure notice only when
    // it is turned on while the service is off. The gesture callback tells the two settings apart
    // by type: a Double is the match score and anything else is cast to a Boolean for instant
    // launch.
    SettingsDialogContent(
        settings = settings,
        assistantEnabled = assistant.value,
        accessibilityEnabled = service.value,
        onClose = close,
        onAccessibilityChange = { on ->
            vm.updateCircleToSearch(on)
            if (on && !service.value) notice.value = true
        },
        onOverlayChange = changeFloatingButton,
        onAssistantChange = SettingsClickHandler(vm, context, 0),
        onThemeBrandChange = { vm.updateThemeBrand(it as AppTheme) },
        onDarkThemeConfigChange = { vm.updateDarkThemeConfig(it as DarkThemeConfig) },
        onDynamicColorChange = { vm.updateDynamicColor(it as Boolean) },
        onGestureSettingChange = { if (it is Double) vm.updateGestureMatchScore(it) else vm.updateInstantLaunch(it as Boolean) },
        onBackup = { WebViewBackHandler(0, vm, backupLauncher).handleAction() },
        onRestore = ActivityCallbackLambda(restoreLauncher, 0),
        showLinks = true,
        showDismissButton = true,
        trackScreenView = true,
        composer = composer,
        changed = 0,
        changed1 = 0,
        defaults = 0,
    )
    // Confirming closes the notice and then opens the accessibility settings through
    // settingsLauncher, whose result goes to ResultCheckLambda.
    if (notice.value) {
        AlertDialog(
            onDismissRequest = { notice.value = false },
            title = SettingsComposableLambda.noticeDialogTitle,
            text = SettingsComposableLambda.noticeDialogContent,
            confirmButton = { DialogButtonContent({ notice.value = false; AccessibilitySettingsLauncher(settingsLauncher)() }, 0).Content() },
            dismissButton = { DialogButtonContent({ notice.value = false }, 1).Content() },
        )
    }
    // Accepting sets prompt before the overlay permission screen is launched, so the request is
    // still pending when the user comes back. Declining only closes the dialog.
    SettingsDialogWrapper(permission.value, { permission.value = false }, { accepted ->
        permission.value = false
        if (accepted) {
            prompt.value = true
            OverlayPermissionLauncher(settingsLauncher)()
        }
    }, true, true, false).Content()
}

/**
 * The dialog around the settings: [SettingsPanel] once [settings] loaded, then (with [showLinks]) the
 * links, and (with [showDismissButton]) the dismiss button; [trackScreenView] reports the screen view.
 * The callbacks go on to [SettingsPanel].
 */
@Composable
fun SettingsDialogContent(
    settings: TopicsResult,
    assistantEnabled: Boolean,
    accessibilityEnabled: Boolean,
    onClose: Function0<Unit>,
    onAccessibilityChange: Function1<Boolean, Unit>,
    onOverlayChange: Function1<Boolean, Unit>,
    onAssistantChange: Function1<Boolean, Unit>,
    onThemeBrandChange: Function1<Any?, Unit>,
    onDarkThemeConfigChange: Function1<Any?, Unit>,
    onDynamicColorChange: Function1<Any?, Unit>,
    onGestureSettingChange: Function1<Any?, Unit>,
    onBackup: Function0<Unit>,
    onRestore: Function0<Unit>,
    showLinks: Boolean,
    showDismissButton: Boolean,
    trackScreenView: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The dialog's text slot holds the whole body: a divider, a scrolling column, and the
    // screen-view logger. The dismiss button is built only when showDismissButton is set.
    AlertDialog(
        onDismissRequest = onClose,
        title = SettingsComposableLambda.settingsDialogTitle,
        text = {
            HorizontalDivider()
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // While the result is SettingsLoading, a loading line shows. Once it is
                // TopicsSuccess, the panel takes that place with the loaded settings.
                when (settings) {
                    SettingsLoading -> Text(stringResource(R.string.feature_settings_loading))
                    is TopicsSuccess -> SettingsPanel(
                        this, settings.settings, assistantEnabled, accessibilityEnabled, onAccessibilityChange, onOverlayChange,
                        onAssistantChange, onThemeBrandChange, onDarkThemeConfigChange, onDynamicColorChange, onGestureSettingChange, onBackup, onRestore, composer, 0, 0, 0,
                    )
                }
                HorizontalDivider(Modifier.padding(top = 8.dp))
                // The second divider always shows, and the links follow it only when showLinks is
                // set.
                if (showLinks) LinksPanel()
            }
            if (trackScreenView) TrackScreenViewEvent("Settings")
        },
        confirmButton = { if (showDismissButton) DialogButtonContent(onClose, 2).Content() },
    )
}

/**
 * The controls: each one hands its new value to its callback. [onGestureSettingChange] takes the
 * match score (Double) or instant launch (Boolean).
 */
@Composable
fun SettingsPanel(
    scope: ColumnScope,
    settings: UserEditableSettings,
    assistantEnabled: Boolean,
    accessibilityEnabled: Boolean,
    onAccessibilityChange: Function1<Boolean, Unit>,
    onOverlayChange: Function1<Boolean, Unit>,
    onAssistantChange: Function1<Boolean, Unit>,
    onThemeBrandChange: Function1<Any?, Unit>,
    onDarkThemeConfigChange: Function1<Any?, Unit>,
    onDynamicColorChange: Function1<Any?, Unit>,
    onGestureSettingChange: Function1<Any?, Unit>,
    onBackup: Function0<Unit>,
    onRestore: Function0<Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    SectionTitle(R.string.feature_settings_theme)
    ChooserRow(R.string.feature_settings_brand_default, settings.brand == AppTheme.DEFAULT) { onThemeBrandChange(AppTheme.DEFAULT) }
    ChooserRow(R.string.feature_settings_brand_android, settings.brand == AppTheme.ANDROID) { onThemeBrandChange(AppTheme.ANDROID) }
    // The dynamic colour switch appears only for the default brand on Android 12 (API 31) or
    // newer. AnimatedVisibility animates it in and out when the brand changes.
    scope.AnimatedVisibility(settings.brand == AppTheme.DEFAULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ComposeSwitchLambda(9, settings, onDynamicColorChange)(this, currentComposer, 0)
    }
    SectionTitle(R.string.feature_settings_dark_mode_preference)
    ChooserRow(R.string.feature_settings_dark_mode_config_system_default, settings.darkThemeConfig == DarkThemeConfig.FOLLOW_SYSTEM) {
        onDarkThemeConfigChange(DarkThemeConfig.FOLLOW_SYSTEM)
    }
    ChooserRow(R.string.feature_settings_dark_mode_config_light, settings.darkThemeConfig == DarkThemeConfig.LIGHT) { onDarkThemeConfigChange(DarkThemeConfig.LIGHT) }
    ChooserRow(R.string.feature_settings_dark_mode_config_dark, settings.darkThemeConfig == DarkThemeConfig.DARK) { onDarkThemeConfigChange(DarkThemeConfig.DARK) }
    SwitchRow(R.string.feature_settings_default_assistant, assistantEnabled, onAssistantChange)
    SwitchRow(R.string.feature_settings_floating_button, settings.showFloatingButton, onOverlayChange)
    // The switch shows on only when both the stored setting and the accessibility service are on.
    // For example, a stored true with the service off shows off.
    SwitchRow(R.string.feature_settings_circle_to_search, settings.circleToSearch && accessibilityEnabled, onAccessibilityChange)
    // The Boolean goes through the shared gesture callback, which treats it as instant launch.
    SwitchRow(R.string.feature_settings_instant_launch, settings.instantLaunch) { onGestureSettingChange(it) }
    SectionTitle(R.string.feature_settings_gesture_match_score)
    // A range of 1 to 10 with 17 steps gives 19 stops 0.5 apart (1.0, 1.5, … 10.0). Each move is
    // sent as a Double, so the gesture callback treats it as the match score.
    Slider(
        value = settings.gestureMatchScore.toFloat(),
        onValueChange = { onGestureSettingChange(it.toDouble()) },
        valueRange = 1f..10f,
        steps = 17,
    )
    // Backup starts the JSON document save set up above, and restore starts the document picker.
    Row {
        TextButton(onBackup) {
            SettingsComposableLambda.settingsBackupIcon()
            SettingsComposableLambda.settingsBackupText()
        }
        TextButton(onRestore) {
            SettingsComposableLambda.settingsRestoreIcon()
            SettingsComposableLambda.settingsRestoreText()
        }
    }
}

@Composable
private fun SectionTitle(text: Int) =
    Text(stringResource(text), Modifier.padding(top = 16.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium)

/**
 * A null onClick on the radio button leaves the row as the only click target, so a tap anywhere on
 * the row selects it.
 */
@Composable
private fun ChooserRow(text: Int, selected: Boolean, onClick: () -> Unit) =
    Row(Modifier.clickable(onClick = onClick)) {
        RadioButton(selected = selected, onClick = null)
        Text(stringResource(text))
    }

@Composable
private fun SwitchRow(text: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Row {
        Text(stringResource(text))
        // The switch hands its new checked value straight to the callback.
        Switch(checked, onCheckedChange)
    }

/** Privacy policy and feedback open their pages; share sends the app's store link. */
@Composable
private fun LinksPanel() {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    Row {
        TextButton(OpenLinkLambda(uriHandler, 0), content = SettingsTextButtonLambda.privacyPolicyButton)
        TextButton({
            // The share text is the store page for this app's package name. The chooser is shown
            // with no title.
            val share = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
                .setType("text/plain")
            context.startActivity(Intent.createChooser(share, null))
        }, content = SettingsTextButtonLambda.shareLinkButton)
        TextButton(OpenLinkLambda(uriHandler, 1), content = SettingsTextButtonLambda.feedbackButton)
    }
}

/** Logs a view of [screenName] when it enters the composition. */
@Composable
fun TrackScreenViewEvent(screenName: String) {
    val context = LocalContext.current
    // Keyed on screenName, the effect logs once when it enters and again only if the name changes,
    // so a recomposition with the same name logs nothing. There is nothing to undo on dispose.
    DisposableEffect(screenName) {
        // Each logged event builds a new tracker over the FirebaseAnalytics instance for this
        // context.
        AnalyticsTracker(FirebaseAnalytics.getInstance(context))
            .log(AnalyticsEvent("screen_view", listOf(EventParam("screen_name", screenName))))
        onDispose {}
    }
}

/** The permission dialog's parts. */
object OverlayPermissionDialog {
    /** Why the permission is needed, then the answers chosen by the flags; [onDismiss] gets the answer. */
    @Composable
    fun Content(onDismiss: (Boolean) -> Unit, showAccept: Boolean, showReject: Boolean, showDismiss: Boolean, showDetails: Boolean) {
        Text(stringResource(R.string.feature_settings_overlay_permission), style = MaterialTheme.typography.bodySmall)
        // The accessibility disclosure text appears under the overlay text only when showDetails
        // is set.
        if (showDetails) Text(stringResource(R.string.feature_settings_accessibility_service_disclosure), style = MaterialTheme.typography.bodySmall)
        Row {
            // Reject and dismiss both answer false, and only accept answers true. The buttons
            // appear in that order: reject, dismiss, accept.
            if (showReject) DialogButtonContent({ onDismiss(false) }, 1).Content()
            if (showDismiss) DialogButtonContent({ onDismiss(false) }, 2).Content()
            if (showAccept) DialogButtonContent({ onDismiss(true) }, 0).Content()
        }
    }

    /** The overlay permission dialog while [visible]; its answer goes to [onConfirm]. */
    @Composable
    fun Dialog(visible: Boolean, onDismiss: () -> Unit, onConfirm: (Boolean) -> Unit, showAccept: Boolean, showReject: Boolean, showDetails: Boolean) {
        // While hidden, the dialog is not composed at all.
        if (!visible) return
        // The text passes showDismiss as false, so inside this dialog only accept and reject can
        // answer. The confirm slot is left empty because the answers live in the text.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = SettingsComposableLambda.permissionDialogTitle,
            text = { PermissionDialogContent(onConfirm, showAccept, showReject, false, showDetails).Content() },
            confirmButton = {},
        )
    }
}
