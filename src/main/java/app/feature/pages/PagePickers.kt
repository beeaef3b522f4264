/*
 * Two composables for the page pickers. The first is a list of app shortcuts gathered once from
 * the launcher query, where each row hands its label and its first intent, turned into a string,
 * to the caller. The second is a header of two or three texts. Neither holds any state beyond the
 * remembered shortcut list.
 */
package app.feature.pages

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.feature.screens.PickerBackButton
import app.shortcuts.queryLaunchableShortcuts

/** Shortcut picker: the launcher apps' shortcuts; a click hands on (label, its intent as JSON). */
@Composable
fun ShortcutPickerScreen(onBack: () -> Unit, onPick: (String, String) -> Unit) {
    val application = LocalContext.current.applicationContext as Application
    // The query runs only when this composable enters the composition. Shortcuts with no intents
    // are dropped, so the click's first() always has an intent to take. Each kept shortcut is
    // paired with its app's name for the row text.
    val shortcuts = remember {
        application.queryLaunchableShortcuts().flatMap { app -> app.shortcuts.filter { it.intents.isNotEmpty() }.map { app.name to it } }
    }
    Column {
        PickerBackButton(onBack)
        LazyColumn {
            items(shortcuts) { (appName, shortcut) ->
                Text("$appName: ${shortcut.label}", Modifier.padding(8.dp).clickable { onPick(shortcut.label, shortcut.intents.first().toString()) })
            }
        }
    }
}

/** A header of a title, a subtitle and a note. */
@Composable
fun TopicHeader(title: String, subtitle: String, note: String) {
    Column(Modifier.padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle)
        // An empty note adds no third line, so the header shrinks to the title and subtitle.
        if (note.isNotEmpty()) Text(note)
    }
}
