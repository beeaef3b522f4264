/*
 * Builds the editor's choose-action step. getCategories merges the catalog's categories that have
 * an action type, except OPEN_SETTING, with five kinds that only the pickers serve.
 * ChooseActionScreen lists those categories with the launcher apps from the view model, filtered
 * by the search text in nameFlow. LauncherInfoDropDown turns a click on an app or one of its
 * shortcuts into the view model's action type, name and uri before calling back. LoadingState and
 * EmptyState are placeholders, and ActionLambda either sets a MutableState or posts a toast.
 */
package app.feature.bookmarks

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.ComposeLambda
import app.feed.ui.ShortcutCatalog
import app.shortcuts.ActivityShortcuts
import app.shortcuts.toBitmap
import app.sync.SyncItem
import app.ui2.SwitchLambda
import model.ShortcutActionType
import sg.telletia.gesturego.R

/**
 * The action kinds the editor offers: the catalog's categories that carry an action type (settings
 * have no picker), then the kinds that only the pickers serve.
 */
fun getCategories(application: Application): List<SyncItem> =
    ShortcutCatalog.categories.filter { it.actionType.isNotEmpty() && it.actionType != "OPEN_SETTING" } + listOf(
        category(application, "6", R.string.feature_bookmarks_whatsapp, R.string.feature_bookmarks_whatsapp_description, "WHATSAPP"),
        category(application, "7", R.string.feature_bookmarks_shortcut, R.string.feature_bookmarks_shortcut_description, "LAUNCH_INTENT"),
        category(application, "8", R.string.feature_bookmarks_website, R.string.feature_bookmarks_website_description, "WEBSITE"),
        category(application, "9", R.string.feature_bookmarks_location, R.string.feature_bookmarks_location_description, "EXTERNAL_NAV"),
        category(application, "11", R.string.feature_bookmarks_tasker, R.string.feature_bookmarks_tasker_description, "TASKER_PROFILE"),
    )

/**
 * The description resource fills two SyncItem fields, and the last field is an empty string.
 * actionType is kept as given and must be a ShortcutActionType name, because GestureEditor passes
 * it to valueOf.
 */
private fun category(application: Application, id: String, name: Int, description: Int, actionType: String) =
    SyncItem(id, application.getString(name), application.getString(description), application.getString(description), actionType, "")

@Composable
fun LoadingState() {
    // Visibility is fixed at true, so the enter animation runs once, when this enters composition.
    // The content is the loading wheel, which does not depend on the instance used.
    AnimatedVisibility(true) { with(BookmarkScreenButtons.loadingIndicator) { invoke() } }
}

@Composable
fun EmptyState() {
    // The select-actions title string doubles as the empty-state text.
    Text(stringResource(R.string.feature_bookmarks_select_actions), Modifier.padding(16.dp))
}

/**
 * Index 0 selects [value] in the MutableState [state]. Index 7 tells, from the floating button
 * service [state], that the screenshot failed, posted on the button [value]'s thread.
 */
class ActionLambda(private val index: Int, private val state: Any, private val value: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any index other than 0 or 7 does nothing. The casts are unchecked, so a wrong state or
        // value type throws only when the lambda runs.
        when (index) {
            0 -> (state as MutableState<Any>).value = value
            // View.post queues the toast on the view's UI thread, so this can be invoked from
            // another thread.
            7 -> (value as View).post {
                Toast.makeText(state as Context, R.string.overlay_screenshot_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Choose action: the categories, then the launcher apps with their shortcuts, filtered by the
 * search text.
 */
@Composable
fun ChooseActionScreen(
    viewModel: GestureEditorViewModel,
    onCategoryClick: (SyncItem) -> Unit,
    onAppClick: (ActivityShortcuts) -> Unit,
) {
    val isLoading = viewModel.isLoadingFlow.collectAsState()
    val categories = viewModel.categoriesFlow.collectAsState()
    val apps = viewModel.actionsFlow.collectAsState()
    val nameState = viewModel.nameFlow.collectAsState()
    // While loading, the function returns after LoadingState, so the categories, search field and
    // app list are not composed.
    if (isLoading.value) {
        LoadingState()
        return
    }
    Column {
        Text(stringResource(R.string.feature_bookmarks_select_actions), style = MaterialTheme.typography.titleMedium)
        categories.value.forEach { category ->
            Text(category.name, Modifier.padding(8.dp).clickable { onCategoryClick(category) })
        }
        // Each keystroke goes to setName. The field shows nameFlow, so the text changes only once
        // the view model updates that flow.
        TextField(
            nameState.value,
            { viewModel.setName(it) },
            trailingIcon = { ComposeLambda(15, viewModel, nameState)(currentComposer, 0) },
            singleLine = true,
        )
        val appItems = LauncherInfoItemContent(0, apps.value, viewModel, onAppClick, nameState)
        LazyColumn {
            // The item count comes from the same apps value passed to appItems, so every index is
            // in range for this composition.
            items(apps.value.size) { index -> appItems.renderItem(this, index) }
        }
    }
}

/**
 * One launcher app: a click on it picks the app; its shortcuts open in a dropdown, and a click on
 * one picks that shortcut. Apps whose name does not hold [query] are left out.
 */
@Composable
fun LauncherInfoDropDown(
    info: ActivityShortcuts,
    viewModel: GestureEditorViewModel,
    onClick: (ActivityShortcuts) -> Unit,
    query: String,
) {
    // The match ignores case, so "cam" keeps "Camera", and an empty query keeps every app. The
    // early return leaves out the whole row, dropdown included.
    if (!info.name.contains(query, ignoreCase = true)) return
    // Keyed on info, so a different app in this slot starts collapsed and reloads its icon.
    val expanded = remember(info) { mutableStateOf(false) }
    val packageManager = LocalContext.current.packageManager
    // The icon is decoded into a bitmap once per app, not on every recomposition.
    val icon = remember(info) { info.activityInfo.loadIcon(packageManager).toBitmap() }
    Row(verticalAlignment = Alignment.CenterVertically) {
        SwitchLambda(icon, 18)(currentComposer, 0)
        // The view model's action type, name and uri are set before onClick, because
        // GestureEditor's onAppClick builds its route from name and uri.
        Text(info.name, Modifier.padding(8.dp).clickable {
            viewModel.actionType = ShortcutActionType.OPEN_APP
            viewModel.name = info.name
            viewModel.uri = info.activityInfo.packageName
            onClick(info)
        })
        // The expand button appears only when the app has shortcuts.
        if (info.shortcuts.isNotEmpty()) {
            IconButton({ expanded.value = !expanded.value }) { Icon(Icons.Filled.Add, info.name) }
        }
    }
    DropdownMenu(expanded.value, { expanded.value = false }) {
        // Picking a shortcut sets LAUNCH_INTENT and calls loadShortcut, but not name or uri
        // directly. The route then uses whatever name and uri the view model holds after
        // loadShortcut.
        info.shortcuts.forEach { shortcut ->
            DropdownMenuItem(text = { Text(shortcut.label) }, onClick = {
                expanded.value = false
                viewModel.actionType = ShortcutActionType.LAUNCH_INTENT
                viewModel.loadShortcut(shortcut, true)
                onClick(info)
            })
        }
    }
}
