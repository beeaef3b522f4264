package theme

import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import app.compose.lambda.ComposeLambda

/** theme.ThemeSelector(11, activity, uiState) is the main activity's root content. */
typealias ThemeSelector = ComposeLambda

object AppType {
    @JvmField val typography = Typography()
}

/** Whether the app's content is composed dark. */
val LocalDarkTheme = staticCompositionLocalOf { false }

/** The app theme: the dark or light colour scheme, handed to MaterialTheme (ComposeLambda case 13). */
@Composable
fun NiaTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()
    CompositionLocalProvider(LocalDarkTheme provides darkTheme) {
        ComposeLambda(13, colorScheme, { _: Any?, _: Any? -> content() }).invoke(currentComposer, 0)
    }
}
