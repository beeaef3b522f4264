/*
 * Selects one of several pieces of settings UI by an integer index when invoked as a composable.
 * The companion holds prebuilt instances for titles, the notice dialog body, and the backup and
 * restore labels and icons. Callers pass these in wherever a slot expects a composable lambda.
 */
package app.assistant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.telletia.gesturego.R
import androidx.compose.material3.HorizontalDivider
import app.feature.screens.SettingsDialog
import app.feature.screens.TrackScreenViewEvent
import app.icons.AppIcons

class SettingsComposableLambda(
  private val index: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The index is fixed at construction, so each instance always renders the same branch.
    when (index) {
      0 -> Text(
        text = stringResource(R.string.feature_settings_notice_dialog_title),
        style = MaterialTheme.typography.titleLarge,
      )
      // The notice body places a divider first, then scrollable disclosure text, then logs a
      // screen view named "Settings".
      1 -> {
        HorizontalDivider()
        // Vertical scrolling keeps long disclosure text readable inside a bounded dialog area.
        Column(Modifier.verticalScroll(rememberScrollState())) {
          Text(
            text = stringResource(R.string.feature_settings_accessibility_service_disclosure),
            style = MaterialTheme.typography.bodySmall,
          )
          HorizontalDivider(Modifier.padding(top = 8.dp))
        }
        // This call sits outside the Column, so it runs once per composition of this branch no
        // matter how far the text is scrolled.
        TrackScreenViewEvent("Settings")
      }
      // Renders nothing.
      2 -> {}
      3 -> Text(
        text = stringResource(R.string.feature_settings_permission_title),
        style = MaterialTheme.typography.titleLarge,
      )
      4 -> Text(
        text = stringResource(R.string.feature_settings_title),
        style = MaterialTheme.typography.titleLarge,
      )
      // The dismiss callback is an empty lambda, so dismissing this dialog triggers no action
      // here.
      5 -> SettingsDialog({})
      6 -> Text(stringResource(R.string.feature_settings_backup))
      // With a null content description, accessibility services treat the icon as decorative,
      // because the adjacent text already names the action.
      7 -> Icon(AppIcons.Backup, contentDescription = null)
      8 -> Text(stringResource(R.string.feature_settings_restore))
      9 -> Icon(AppIcons.Restore, contentDescription = null)
      else -> SettingsDialog({})
    }
  }

  companion object {
    public val noticeDialogTitle: @Composable () -> Unit = SettingsComposableLambda(0)

    public val noticeDialogContent: @Composable () -> Unit = SettingsComposableLambda(1)

    public val permissionDialogPreview: @Composable () -> Unit = SettingsComposableLambda(2)

    public val permissionDialogTitle: @Composable () -> Unit = SettingsComposableLambda(3)

    public val settingsDialogTitle: @Composable () -> Unit = SettingsComposableLambda(4)

    public val settingsBackupText: @Composable () -> Unit = SettingsComposableLambda(6)

    public val settingsBackupIcon: @Composable () -> Unit = SettingsComposableLambda(7)

    public val settingsRestoreText: @Composable () -> Unit = SettingsComposableLambda(8)

    public val settingsRestoreIcon: @Composable () -> Unit = SettingsComposableLambda(9)
  }
}
