/*
 * Runs the gesture editor as navigation routes: the saved list at "bookmarks", the categories and
 * apps at "choose_action", a picker at "pick/{metadata}" or "location", and drawing at
 * "create_gesture/{name}/{target}". Pickers pass their choice through GestureCreatedAction, which
 * encodes the label and target into the drawing route. That route writes them back into the view
 * model's name and uri before CreateGestureScreen draws. The view model holds the shared state:
 * CreateGestureScreen feeds its gestures and library to the drawing view, and SaveGestureDialog
 * saves with its name and then pops back to "bookmarks".
 */
package app.feature.bookmarks

import android.content.Context
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.feed.ui.GesturesUiState
import app.model.ActionType
import app.ui.ScreenLambda
import app.ui.lambdas.ComposeSwitchLambda
import app.ui2.SwitchLambda
import bookmarkdata.BookmarksUiState
import ink.gesture.RecognitionResult
import kotlinx.coroutines.flow.MutableSharedFlow
import model.ShortcutActionType
import sg.telletia.gesturego.R
import feed.FeedState as NewsFeedUiState

/**
 * A picker's choice (its label and target) goes on to the drawing screen. [kind] says which picker
 * chose: 0 contact, 1 app, 2 website, 3 shortcut, 4 Tasker task, 5 URL, 6 location.
 */
class GestureCreatedAction(
    private val navController: NavHostController,
    private val context: Context,
    private val kind: Int
) : (String, String) -> Unit {
    override fun invoke(label: String, target: String) {
        // Only the URL picker (kind 5) rejects a blank target. Every other kind navigates even
        // when its target is empty.
        if (kind == 5 && target.isBlank()) {
            Toast.makeText(context, context.getString(R.string.feature_bookmarks_empty_url), Toast.LENGTH_SHORT).show()
            return
        }
        // Uri.encode escapes "/" and other reserved characters, so a label such as "a/b" becomes
        // "a%2Fb" and stays one path segment instead of breaking the route match.
        navController.navigate("create_gesture/${Uri.encode(label)}/${Uri.encode(target)}")
    }
}

/**
 * The gesture editor: saved gestures, then choose action, the picker for that action, and the
 * drawing screen whose save dialog stores the item.
 */
@Composable
fun GestureEditor(viewModel: GestureEditorViewModel, navController: NavHostController, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // This is set again on every recomposition, so onBack always pops the current navController.
    viewModel.onBack = { navController.popBackStack() }
    // Once isSavedFlow turns true, this element leaves the composition at the next recomposition.
    if (!viewModel.isSavedFlow.collectAsState().value) SwitchLambda(modifier, 17)(currentComposer, 0)
    NavHost(navController, "bookmarks", modifier) {
        composable("bookmarks") {
            val gestures = viewModel.gesturesState.collectAsState().value
            // Any gesture state other than Success, errors included, is shown as Loading.
            val uiState = if (gestures is GesturesUiState.Success) BookmarksUiState.Success(gestures.bookmarks) else BookmarksUiState.Loading
            ComposeSwitchLambda(6, uiState, navController)(it, currentComposer, 0)
        }
        composable("choose_action") {
            // valueOf throws for a string that is not a ShortcutActionType name, so every
            // category's actionType must match one exactly. onAppClick reads the name and uri that
            // LauncherInfoDropDown writes before it calls back.
            ChooseActionScreen(
                viewModel,
                onCategoryClick = { category ->
                    viewModel.actionType = ShortcutActionType.valueOf(category.actionType)
                    val picker = ActionType.of(category.actionType)
                    navController.navigate(if (picker == ActionType.LOCATION) "location" else "pick/${picker.name}")
                },
                onAppClick = { navController.navigate("create_gesture/${Uri.encode(viewModel.name)}/${Uri.encode(viewModel.uri)}") },
            )
        }
        composable("pick/{metadata}") { entry -> ScreenLambda(viewModel, navController, context, 1)(entry) }
        // Kind 6 marks the choice as coming from the location picker.
        composable("location") { LocationPickerScreen(viewModel, GestureCreatedAction(navController, context, 6)) }
        // A missing argument becomes an empty string. popBackStack("bookmarks", false) removes
        // every destination above "bookmarks" and keeps "bookmarks" itself on top.
        composable("create_gesture/{name}/{target}") { entry ->
            viewModel.name = entry.arguments?.getString("name").orEmpty()
            viewModel.uri = entry.arguments?.getString("target").orEmpty()
            CreateGestureScreen(viewModel) { navController.popBackStack("bookmarks", false) }
        }
    }
}

/**
 * Drawing: the ink view from GestureDrawViewFactory; a new gesture opens the save dialog, a known
 * one is named in a toast.
 */
@Composable
fun CreateGestureScreen(viewModel: GestureEditorViewModel, onSaved: () -> Unit) {
    val context = LocalContext.current
    // This copies the view model's value once, on first composition. Later changes to the view
    // model's state do not reach this copy.
    val strokeManagerState = remember { mutableStateOf(viewModel.strokeManagerState.value) }
    // Neither flow replays, so anything emitted while nothing collects is dropped.
    val singleStrokes = remember { MutableSharedFlow<Gesture>() }
    val multiStrokes = remember { MutableSharedFlow<List<RecognitionResult>>() }
    val showDialog = remember { mutableStateOf(false) }
    val feedState = remember { mutableStateOf<NewsFeedUiState>(NewsFeedUiState.Loading) }
    val libraryState = remember { mutableStateOf<GestureLibrary?>(null) }
    val gestures = viewModel.gesturesState.collectAsState().value
    // This is reassigned on every recomposition, so the factory sees the latest library through
    // the same state object.
    libraryState.value = viewModel.gestureLibraryFlow.collectAsState().value
    // This runs again each time a new gesture state arrives. On Success the feed gets the
    // bookmarks with an empty second list.
    LaunchedEffect(gestures) {
        if (gestures is GesturesUiState.Success) {
            feedState.value = NewsFeedUiState.Success(gestures.bookmarks, emptyList())
            viewModel.loadGestures(gestures.bookmarks)
        }
    }
    Column {
        Text(stringResource(R.string.feature_bookmarks_draw_gesture, viewModel.name))
        // With no keys, the factory is made once for as long as this screen stays composed. That
        // is why it receives state holders rather than plain values.
        val factory = remember {
            GestureDrawViewFactory(
                strokeManagerState, singleStrokes, multiStrokes, viewModel, {}, feedState,
                context.getString(R.string.feature_bookmarks_known_gesture), showDialog, libraryState
            )
        }
        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
        // showDialog is passed to the factory above. The dialog shows while it is true, and
        // dismissing sets it back to false.
        if (showDialog.value) {
            SaveGestureDialog(viewModel, onDismiss = { showDialog.value = false }, onSaved = onSaved)
        }
    }
}

/** The save dialog: the gesture's name, then save or cancel. */
@Composable
fun SaveGestureDialog(viewModel: GestureEditorViewModel, onDismiss: () -> Unit, onSaved: () -> Unit) {
    // The field starts from viewModel.name once. Edits reach the view model only when Yes is
    // pressed.
    val name = remember { mutableStateOf(viewModel.name) }
    Column {
        Text("Create Gesture")
        TextField(name.value, { name.value = it }, label = { Text(stringResource(R.string.feature_bookmarks_gesture_name)) }, singleLine = true)
        Row {
            TextButton(onDismiss) { with(BookmarkScreenButtons.cancelTextButton) { content() } }
            // Order matters here: the edited name is written before saveGesture runs, then the
            // dialog closes, and then onSaved pops back to the list.
            Button({
                viewModel.name = name.value
                viewModel.saveGesture()
                onDismiss()
                onSaved()
            }) { with(BookmarkScreenButtons.yesTextButton) { content() } }
        }
    }
}
