package app.ui.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** The app's loading wheel: a progress indicator described by [contentDesc]. */
@Composable
fun LoadingWheel(contentDesc: String, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier.semantics { contentDescription = contentDesc })
}
