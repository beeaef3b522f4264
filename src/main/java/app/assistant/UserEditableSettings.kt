/*
 * Holds every user-editable setting as one value; as a data class, two instances are equal when
 * all seven fields match.
 */
package app.assistant

import model.AppTheme
import model.DarkThemeConfig

data class UserEditableSettings(
  val brand: AppTheme,
  val useDynamicColor: Boolean,
  val darkThemeConfig: DarkThemeConfig,
  val showFloatingButton: Boolean,
  val circleToSearch: Boolean,
  val instantLaunch: Boolean,
  val gestureMatchScore: Double
)
