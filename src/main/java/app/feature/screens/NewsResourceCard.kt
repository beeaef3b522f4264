package app.feature.screens

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import model.UserNewsResource
import sg.telletia.gesturego.R

/**
 * A saved item in the feed: its icon (Base64) and name; a click runs [onClick], a long click or
 * the delete button passes the item's id to [onDelete].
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
    val icon = remember(userNewsResource.icon) {
        userNewsResource.icon?.let { Base64.decode(it, Base64.DEFAULT) }
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()
    }
    Card(modifier = modifier.combinedClickable(onLongClick = { onDelete(userNewsResource.id) }, onClick = onClick)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Image(icon, userNewsResource.name, Modifier.size(40.dp))
            Text(userNewsResource.name, Modifier.padding(horizontal = 12.dp).weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { onDelete(userNewsResource.id) }) { Text(stringResource(R.string.feature_foryou_delete)) }
        }
    }
}
