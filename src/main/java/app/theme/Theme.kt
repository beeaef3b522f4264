package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer

/** The app's theme, called with an explicit composer: dark or light colours around the content. */
object Theme {
    @Suppress("UNCHECKED_CAST")
    fun AppTheme(
        darkTheme: Boolean,
        androidTheme: Boolean,
        disableDynamicTheming: Boolean,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
