package app.feature.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.sync.SyncGroup
import app.ui2.ComposeContentLambda
import model.UserNewsResource
import sg.telletia.gesturego.R

/**
 * A saved item in the feed: its icon (ComposeContentLambda kind 10: a web image, a stored Base64
 * image or a named icon) and name; a click runs [onClick], a long click or the delete button
 * passes the item's id to [onDelete].
 */
@Composable
fun NewsResourceCard(
    userNewsResource: UserNewsResource,
    isBookmarked: Boolean,
    hasBeenViewed: Boolean,
    onToggleBookmark: () -> Unit,
    onClick: () -> Unit,
    onDelete: (String) -> Unit,
    modifier: Modifier = Modifier,
    onVisible: (String) -> Unit = {},
    isExpanded: Boolean = false,
) {
    Card(modifier = modifier.combinedClickable(onLongClick = { onDelete(userNewsResource.id) }, onClick = onClick)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            with(userNewsResource) { ComposeContentLambda(SyncGroup(id, name, description, target, icon ?: "", publishDate, actionType, topicEntities, gesture), 10)(ColumnScopeInstance, currentComposer, 0) }
            Text(userNewsResource.name, Modifier.padding(horizontal = 12.dp).weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { onDelete(userNewsResource.id) }) { Text(stringResource(R.string.feature_foryou_delete)) }
        }
    }
}
