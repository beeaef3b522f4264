/*
 * Supplies the text content for the settings link buttons as RowScope composables, chosen by a
 * fixed index. Index 0 shows the privacy policy label, 1 the share link label, and any other index
 * the feedback label.
 */
package app.assistant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.telletia.gesturego.R

class SettingsTextButtonLambda(
  private val index: Int,
) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    when (index) {
      0 -> Text(stringResource(R.string.feature_settings_privacy_policy))
      1 -> Text(stringResource(R.string.feature_settings_share_link))
      else -> Text(stringResource(R.string.feature_settings_feedback))
    }
  }

  /**
   * Three shared instances cover indices 0, 1 and 2, one for each label.
   */
  public companion object {
    public val privacyPolicyButton: @Composable (RowScope) -> Unit = SettingsTextButtonLambda(0)

    public val shareLinkButton: @Composable (RowScope) -> Unit = SettingsTextButtonLambda(1)

    public val feedbackButton: @Composable (RowScope) -> Unit = SettingsTextButtonLambda(2)
  }
}
