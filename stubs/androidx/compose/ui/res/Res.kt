// Stands in for androidx.compose.ui.res: resources are read from the composing context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.getString(id)

/** stringResource(id) as called with its composer. */
@Suppress("UNUSED_PARAMETER")
fun stringResource(id: Int, composer: Composer): String = stringResource(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter = ResourcePainter(id)

@Composable
fun colorResource(id: Int): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(LocalContext.current.getColor(id))
