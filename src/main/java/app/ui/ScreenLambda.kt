/*
 * Draws one of several composables chosen by an integer variant, feeding each from three untyped
 * constructor values that the chosen branch casts to what it needs. invoke is the entry point:
 * variant 0 and any unmatched value go to renderTopBarContent with a RowScope, 1 and 4 go to
 * renderFeatureContent with a NavBackStackEntry, and 2, 3 and 5 draw a map, an onboarding topic
 * list or a topic header directly. renderFeatureContent treats only variant 1 specially, so
 * variant 4 lands on its search scaffold branch. Callers must pair each variant with values and a
 * scope of the matching runtime types, since mismatched values fail their casts.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.feature.bookmarks.GestureCreatedAction
import app.feature.bookmarks.GestureEditorViewModel
import app.feature.content.AppPickerScreen
import app.feature.content.SitePickerScreen
import app.feature.content.TopicSelection
import app.feature.foryou.TopicsUiState as ForYouState
import app.feature.foryou.ShownTopics
import app.feature.pages.ShortcutPickerScreen
import app.feature.pages.TopicHeader
import app.feature.scaffold.ScreenScaffold
import app.feature.screens.ContactPickerScreen
import app.feature.screens.WebUrlInputScreen
import app.model.ActionType
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import sg.telletia.gesturego.R

/**
 * first, second and third have no fixed meaning; each branch reads them by position, for example
 * variant 2 expects a CameraPositionState, a (LatLng) -> Unit and a LatLng.
 */
class ScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int
) {

    /**
     * Uses variant 5 with three string literals, so invoke draws a TopicHeader and never reads its
     * scope argument.
     */
    constructor() : this(
        "Lorem ipsum maximum",
        "",
        "Jetpack Compose",
        5
    )

    @Composable
    fun renderFeatureContent(backStackEntry: NavBackStackEntry) {
        when (variant) {
            1 -> {
                // A missing metadata argument falls back to PACKAGE_NAME, while a value naming no
                // ActionType constant makes valueOf throw IllegalArgumentException during
                // composition.
                val actionType = backStackEntry.arguments?.getString("metadata") ?: "PACKAGE_NAME"
                // Each ordinal of the bookmark's action type opens its own picker screen
                when (ActionType.valueOf(actionType).ordinal) {
                    1 -> {
                        val viewModel = first as GestureEditorViewModel
                        // remember keyed on the view model keeps one callback instance across
                        // recompositions and rebuilds it only when a different view model arrives;
                        // the other picker branches do the same.
                        val goBack = remember(viewModel) { PickerBackCallback(viewModel, 8) }
                        val navController = second as NavHostController
                        val context = third as Context
                        // The selection callback is cached per navController and context pair, and
                        // each branch passes its own constant as the last constructor argument.
                        val onContactSelected = remember(navController, context) { GestureCreatedAction(navController, context, 0) }
                        ContactPickerScreen(onBack = goBack, onContactSelected = onContactSelected)
                    }
                    2 -> {
                        val viewModel = first as GestureEditorViewModel
                        val goBack = remember(viewModel) { PickerBackCallback(viewModel, 6) }
                        val navController = second as NavHostController
                        val context = third as Context
                        val saveUrl = remember(navController, context) { GestureCreatedAction(navController, context, 5) }
                        WebUrlInputScreen(onBack = goBack, onSave = saveUrl)
                    }
                    3 -> {
                        val viewModel = first as GestureEditorViewModel
                        val goBack = remember(viewModel) { PickerBackCallback(viewModel, 6) }
                        val navController = second as NavHostController
                        val context = third as Context
                        val onShortcutSelected = remember(navController, context) { GestureCreatedAction(navController, context, 3) }
                        ShortcutPickerScreen(goBack, onShortcutSelected)
                    }
                    4 -> {
                        val viewModel = first as GestureEditorViewModel
                        val goBack = remember(viewModel) { PickerBackCallback(viewModel, 5) }
                        val navController = second as NavHostController
                        val context = third as Context
                        val onAppSelected = remember(navController, context) { GestureCreatedAction(navController, context, 1) }
                        AppPickerScreen(goBack, onAppSelected)
                    }
                    5 -> {
                        val viewModel = first as GestureEditorViewModel
                        val goBack = remember(viewModel) { PickerBackCallback(viewModel, 1) }
                        val navController = second as NavHostController
                        val context = third as Context
                        val onWebsiteSelected = remember(navController, context) { GestureCreatedAction(navController, context, 2) }
                        SitePickerScreen(goBack, onWebsiteSelected)
                    }
                    // Unlike the other branches, this one loads its list synchronously while
                    // composing, then hands it to both the view model and the picker.
                    7 -> {
                        val viewModel = first as GestureEditorViewModel
                        val context = third as Context
                        // Reads the task names exported by Tasker's content provider
                        val taskList = mutableListOf<String>()
                        val resolver = context.contentResolver
                        val cursor = resolver.query(
                            Uri.parse("content://net.dinglisch.android.tasker/tasks"),
                            null, null, null, null
                        )
                        // A null cursor shows a short toast asking for the permission and leaves
                        // taskList empty, so the picker still opens with no entries.
                        if (cursor != null) {
                            // Both indices are looked up once before iterating; getColumnIndex
                            // returns -1 for an absent column and reading that index fails, so the
                            // provider must expose name and project_name.
                            val nameIndex = cursor.getColumnIndex("name")
                            val projectNameIndex = cursor.getColumnIndex("project_name")
                            while (cursor.moveToNext()) {
                                val taskName: String = cursor.getString(nameIndex)
                                taskList.add(taskName)
                                // Each row is logged as project/name, for example a task Backup in
                                // project Home logs Home/Backup.
                                Log.d("TASKER_ACTION", "${cursor.getString(projectNameIndex)}/${cursor.getString(nameIndex)}")
                            }
                            cursor.close()
                        } else {
                            Toast.makeText(context, context.getString(R.string.feature_bookmarks_tasker_permission_required), Toast.LENGTH_SHORT).show()
                        }
                        // A fresh list is assigned on every pass through this branch, so
                        // selectedState holds the result of the latest query, the same instance
                        // the picker receives.
                        viewModel.selectedState.value = taskList
                        val goBack = remember(viewModel) { PickerBackCallback(viewModel, 7) }
                        val navController = second as NavHostController
                        val onTaskSelected = remember(navController, context) { GestureCreatedAction(navController, context, 4) }
                        ScreenScaffold.taskPicker(infoList = taskList, onBack = goBack, onConfirm = onTaskSelected)
                    }
                }
            }
            else -> {
                // Reached for every variant other than 1, which from invoke means variant 4; the
                // three values must be a back callback, a second no-argument callback and a text
                // update callback, in that order.
                val onBack = first as () -> Unit
                val goBack = second as () -> Unit
                val updateText = third as (String) -> Unit
                ScreenScaffold.searchScaffold(onBack, goBack, updateText)
            }
        }
    }

    @Composable
    fun renderTopBarContent(scope: RowScope) {
        when (variant) {
            0 -> {
                val onBack = first as () -> Unit
                val icon = second as ImageVector
                val iconContentDescription = third as String
                // Tapping runs first; second and third only describe the icon.
                IconButton(onClick = onBack) {
                    Icon(imageVector = icon, contentDescription = iconContentDescription)
                }
            }
            else -> {
                val goBack = first as () -> Unit
                // Each button runs the matching constructor value: back runs first, refresh runs
                // second and share runs third.
                IconButton(onClick = goBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                IconButton(onClick = second as () -> Unit) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
                IconButton(onClick = third as () -> Unit) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                }
            }
        }
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> renderTopBarContent(scope as RowScope)
            1 -> renderFeatureContent(scope as NavBackStackEntry)
            2 -> {
                val cameraPositionState = first as CameraPositionState
                val onLocationPicked = second as (LatLng) -> Unit
                val location = third as LatLng
                // The map fills its parent, shows the my-location button and reports each tap's
                // coordinates to onLocationPicked.
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    uiSettings = MapUiSettings(myLocationButtonEnabled = true),
                    onMapClick = { onLocationPicked(it) },
                ) {
                    // The marker sits at the location captured at construction, so moving it after
                    // a tap takes a new ScreenLambda built with the picked LatLng.
                    Marker(state = MarkerState(position = location))
                }
            }
            3 -> {
                val modifier = first as Modifier
                // The state is cast to ForYouState here and to ShownTopics below, so only a
                // ShownTopics value at runtime avoids a ClassCastException.
                val onboardingState = second as ForYouState
                val onTopicCheckedChanged = third as (String, Boolean) -> Unit
                Column(modifier = modifier) {
                    Text(
                        text = stringResource(R.string.feature_foryou_onboarding_guidance_title),
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = stringResource(R.string.feature_foryou_onboarding_guidance_subtitle),
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The title and subtitle above use fixed string resources; only this topic
                    // list depends on the passed state and callback.
                    TopicSelection(
                        onboardingState as ShownTopics,
                        onTopicCheckedChanged,
                        Modifier.padding(bottom = 8.dp),
                    )
                }
            }
            // Inside renderFeatureContent variant 4 does not match 1, so this always shows
            // ScreenScaffold.searchScaffold built from first, second and third.
            4 -> renderFeatureContent(scope as NavBackStackEntry)
            // TopicHeader takes the values in the order third, first, second, so with the default
            // constructor its first argument is Jetpack Compose.
            5 -> TopicHeader(third as String, first as String, second as String)
            else -> renderTopBarContent(scope as RowScope)
        }
    }
}
