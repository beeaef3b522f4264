/*
 * Three Compose pickers: the app list and the website field each pass a (label, value) pair to
 * onPick, and the topic list reports (topic id, followed) through its switches. Each keeps at most
 * its own input text, and results leave only through the lambdas.
 */
package app.feature.content

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.feature.foryou.ShownTopics
import app.feature.screens.PickerBackButton
import app.shortcuts.queryLaunchableShortcuts
import app.sync.NewsItem

/** App picker: the launcher apps; a click hands on (app name, package name). */
@Composable
fun AppPickerScreen(onBack: () -> Unit, onPick: (String, String) -> Unit) {
    val application = LocalContext.current.applicationContext as Application
    // Remembered, so the query runs once while this screen stays composed; distinctBy keeps the
    // first entry per package, so an app with two launcher activities is listed once.
    val apps = remember { application.queryLaunchableShortcuts().distinctBy { it.activityInfo.packageName } }
    Column {
        PickerBackButton(onBack)
        LazyColumn {
            items(apps) { app ->
                Text(app.name, Modifier.padding(8.dp).clickable { onPick(app.name, app.activityInfo.packageName) })
            }
        }
    }
}

/** Website picker: a site's address; "Create Gesture" hands on (address, https URL). */
@Composable
fun SitePickerScreen(onBack: () -> Unit, onPick: (String, String) -> Unit) {
    val site = remember { mutableStateOf("") }
    Column {
        PickerBackButton(onBack)
        // Trimming on each change drops a space the moment it is typed at the end, so an inner
        // space cannot be typed key by key.
        TextField(site.value, { site.value = it.trim() }, label = { Text("Website") }, singleLine = true)
        Button({ onPick(site.value, if (site.value.contains("://")) site.value else "https://${site.value}") }) { Text("Create Gesture") }
    }
}

/** Onboarding's topic choice: each topic with a switch for following it. */
@Composable
fun TopicSelection(state: ShownTopics, onTopicCheckedChanged: (String, Boolean) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        // Only NewsItem entries are drawn; any other entries in topics are skipped.
        state.topics.filterIsInstance<NewsItem>().forEach { item ->
            Row {
                Text(item.topic.name, Modifier.padding(8.dp))
                Switch(item.isFollowed, { onTopicCheckedChanged(item.topic.id, it) })
            }
        }
    }
}
