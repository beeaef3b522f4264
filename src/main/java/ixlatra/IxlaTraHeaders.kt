package ixlatra

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.stringResource
import sg.telletia.gesturego.R

/** The headers of the topics and pinned blocks, as composable lambdas (item scope, composer, flags). */
internal object IxlaTraHeaders {
    val TopicsHeaderContent = ComposableLambdaImpl(-1, { _: Any?, _: Any?, _: Any? -> Header(R.string.ixlatra_topics) }, false)
    val PinnedTopicsHeaderContent = ComposableLambdaImpl(-2, { _: Any?, _: Any?, _: Any? -> Header(R.string.ixlatra_pinned_topics) }, false)

    private fun Header(title: Int) = Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
}
