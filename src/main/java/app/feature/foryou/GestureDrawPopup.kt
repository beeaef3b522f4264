/*
 * Shows a full-screen overlay on top of a screenshot. On it the user draws gestures to launch
 * apps, or selects a region to crop and search. GestureDrawPopup collects the feed, the gesture
 * library and the match settings from the view model, and loads the library once the feed
 * succeeds. It then creates a native gesture view and hands it shared state holders for the
 * bounding box, search request, matched apps and loading flag. A change to searchRequested runs
 * CropAndSearchAction over those holders, and a non-null searchUrl feeds SearchResultsLoader and
 * the result sheet. App launches go through launchFloatingAction, which requests CALL_PHONE first
 * for phone actions and otherwise posts a delayed ShortcutLaunchTask.
 */
package app.feature.foryou

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.gesture.Prediction
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import app.lens.SearchResultItem
import app.lens.SearchResultScreenServerless
import app.shortcuts.ShortcutLaunchTask
import model.ShortcutActionType
import model.UserNewsResource
import overlay.LocalOverlayController
import search.SearchResultsLoader
import feed.FeedState
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

/**
 * Drag handle for the result sheet: a 40 by 4 dp rounded bar in the primary color, centered in a
 * 20 dp strip of background color.
 */
@Composable
fun BottomSheetHandle() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(MaterialTheme.colorScheme.background)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(2.dp))
        )
    }
}

/**
 * Bottom sheet that shows the cropped thumbnail, the All/Shopping tabs and the results. The caller
 * owns sheetState, the loading flag and the result list, and onDismiss runs when the sheet is
 * dragged or tapped away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetSearchResultModal(
    sheetState: SheetState,
    isLoading: MutableState<Boolean>,
    bitmap: Bitmap?,
    searchResults: SnapshotStateList<Any>,
    onDismiss: () -> Unit
) {
    // Starts at "All" to match SearchTab's own starting tab, and is only compared with the literal
    // "Shopping" below.
    var selectedTab by remember { mutableStateOf("All") }

    Box(modifier = Modifier.fillMaxSize()) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState,
            dragHandle = { BottomSheetHandle() }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                SearchBar(bitmap)
                SearchTab(onTabChanged = { selectedTab = it })
                // Items in the list that are not SearchResultItem are dropped here. The last
                // argument is a new state built from the loading flag on each recomposition, so it
                // is true only once loading has stopped.
                SearchResultScreenServerless(searchResults.filterIsInstance<SearchResultItem>(), selectedTab == "Shopping", mutableStateOf(!isLoading.value))
                // The spinner sits under the results, so results already loaded stay visible while
                // more arrive.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows the names of the first apps in the list as a centered row that slides up from the bottom
 * when the list becomes non-empty and slides back down when it empties.
 */
@Composable
fun FloatingAppIconsRow(
    actionList: List<UserNewsResource>,
    maxIcons: Int = 4
) {
    AnimatedVisibility(
        visible = actionList.isNotEmpty(),
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // With the default maxIcons of 4, a list of 6 apps shows only the first 4 in list
            // order.
            actionList.take(maxIcons).forEach { app ->
                Text(text = app.name, modifier = Modifier.padding(8.dp))
            }
        }
    }
}

/**
 * Declared on ColumnScope so that it can only be called inside a Column, where AnimatedVisibility
 * resolves to its ColumnScope overload. Nothing is drawn while the rect is null.
 */
@Composable
fun ColumnScope.FocusOverlay(
    rect: RectF?
) {
    if (rect != null) {
        val topLeft = Offset(rect.left, rect.top)
        val bottomRight = Offset(rect.right, rect.bottom)
        AnimatedVisibility(
            visible = true,
            enter = scaleIn(animationSpec = tween(500)),
            exit = scaleOut(animationSpec = tween(500))
        ) {
            // Builds the content object from the rect's corners and the value 100f (50f * 2), then
            // calls its invoke inside the animated block.
            with(FocusOverlayContent(50f * 2, topLeft, bottomRight, rect)) { invoke() }
        }
    }
}


/**
 * Entry composable for the overlay; the screenshot may be null, in which case only the close
 * button and feed spinner are drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GestureDrawPopup(
    screenshot: Bitmap? = null,
    viewModel: ForYouViewModel = viewModel()
) {
    val feedState = viewModel.feedState.collectAsState()
    val context = LocalContext.current
    // App that waits for the CALL_PHONE permission before it is launched
    var pendingApp by remember { mutableStateOf<UserNewsResource?>(null) }
    val gestureLibrary = viewModel.gestureLibrary.collectAsState()
    // 2.0 is used as the match score until the view model's flow first emits.
    val matchScore = viewModel.gestureMatchScore.collectAsState(initial = 2.0)
    val instantLaunchFlag = viewModel.gestureInstantLaunch.collectAsState(initial = false)
    val strokeManager = viewModel.strokeManager.collectAsState()
    // List of matched apps, written through the gesture view and read by FloatingAppIconsRow.
    val results = remember { mutableStateOf(emptyList<UserNewsResource>()) }
    var overlayVisible by remember { mutableStateOf(true) }
    // Wrapped in updated state so that the view factory and CropAndSearchAction, which keep the
    // holder, always read the latest screenshot parameter.
    val sourceBitmap = rememberUpdatedState(screenshot)
    val croppedBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val searchRequested = remember { mutableStateOf(false) }
    // A non-null value means a region is selected: it drives FocusOverlay, turns off the dimming
    // and is cleared when the sheet is dismissed.
    val boundingBox = remember { mutableStateOf<RectF?>(null) }
    val strokeEvents = MutableSharedFlow<Any>()
    val touchEvents = MutableSharedFlow<Any>()
    val progress = remember { Animatable(0f) }
    val searchUrl = remember { mutableStateOf<String?>(null) }
    val sheetState = rememberModalBottomSheetState()
    val showSheet = remember { mutableStateOf(false) }
    val searchResults = remember { mutableStateListOf<Any>() }
    var isLoading = remember { mutableStateOf(false) }
    var isResumed = remember { mutableStateOf(false) }
    val captureFlash = remember { mutableStateOf(false) }
    val overlayController = LocalOverlayController.current
    // pendingApp is set in onLaunchApp just before the request and is remembered, so the callback
    // of a later composition reads the app that the first composition's onLaunchApp wrote.
    // If the permission is denied, or no app is pending, nothing is launched.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val app = pendingApp
        if (granted && app != null) {
            // Launch waits one second on a Handler bound to the calling thread's looper and passes
            // no completion callback.
            Handler().postDelayed(ShortcutLaunchTask(context, app, null), 1000L)
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner so the observer is removed and re-added if the owner changes; isResumed
    // keeps the screenshot hidden while the host is paused.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                isResumed.value = true
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                isResumed.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // When the flash is set, the screenshot is drawn at half alpha for 300 ms and then restored.
    // Resetting to false restarts this effect, which then does nothing.
    LaunchedEffect(captureFlash.value) {
        if (captureFlash.value) {
            delay(300)
            captureFlash.value = false
        }
    }

    // Runs on first composition and on every change of the flag, whether to true or to false; the
    // action gets the holders so it can read the source image and update the crop, url and sheet
    // state.
    LaunchedEffect(searchRequested.value) {
        CropAndSearchAction(
            viewModel,
            context,
            searchRequested,
            sourceBitmap,
            searchUrl,
            croppedBitmap,
            boundingBox,
            showSheet
        ).run()
    }

    // Loads once per feed; the library it sets is read above, so loading on every pass would
    // recompose without end.
    LaunchedEffect(feedState.value) {
        // The explicit cast is needed because State.value is a getter and cannot be smart-cast
        // after the is-check.
        if (feedState.value is FeedState.Success) {
            viewModel.loadGestureLibrary((feedState.value as FeedState.Success).feed)
        }
    }

    // Spinner slides in from the top while the feed loads and leaves once it reaches any other
    // state.
    AnimatedVisibility(
        visible = feedState.value == FeedState.Loading,
        enter = slideInVertically { -it } + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut()
    ) {
        CircularProgressIndicator()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The 1 ms fade makes the screenshot appear almost at once when it becomes available and
        // the host is resumed.
        AnimatedVisibility(
            visible = sourceBitmap.value != null && isResumed.value,
            enter = fadeIn(animationSpec = tween(1))
        ) {
            sourceBitmap.value?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alpha = if (captureFlash.value) 0.5f else 1f
                )
            }
        }

        // FocusOverlay is placed above the overlay box in the column so the selection highlight is
        // laid out before the gesture area.
        Column {
            FocusOverlay(boundingBox.value)

            if (overlayVisible) {
                // Dim the screen until a region has been selected
                val overlayModifier = if (boundingBox.value != null) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f))
                }
                Box(modifier = overlayModifier) {
                    // zIndex 100 keeps the app-name row above the gesture view, which is at zIndex
                    // 2.
                    Box(modifier = Modifier.fillMaxWidth().zIndex(100f)) {
                        FloatingAppIconsRow(results.value)
                    }

                    // The view is only created once the feed has loaded. Its factory runs once and
                    // update is empty, so later changes reach the view only through the state
                    // holders passed in.
                    if (feedState.value is FeedState.Success) {
                        AndroidView(
                            factory = { viewContext ->
                                createGestureOverlayView(
                                    viewContext,
                                    strokeManager,
                                    touchEvents,
                                    strokeEvents,
                                    isLoading,
                                    overlayController,
                                    sourceBitmap,
                                    boundingBox,
                                    searchRequested,
                                    feedState,
                                    results,
                                    instantLaunchFlag,
                                    gestureLibrary,
                                    matchScore,
                                    onLaunchApp = { app ->
                                        pendingApp = app
                                        launchFloatingAction(app, permissionLauncher, viewContext, null)
                                    }
                                )
                            },
                            modifier = Modifier.fillMaxSize().zIndex(2f),
                            update = {}
                        )
                    }
                }
            } else if (searchUrl.value != null) {
                // Hand the search over to the main app
                val encodedUrl = Uri.encode(searchUrl.value!!)
                // This code runs during composition. Clearing searchUrl and restoring
                // overlayVisible recomposes back into the overlay branch, so the activity is
                // started once per url, with the encoded url in the "url" extra.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setClassName(context, "sg.telletia.gesturego.app.MainActivity")
                intent.putExtra("url", encodedUrl)
                context.startActivity(intent)
                searchUrl.value = null
                overlayVisible = true
            }
        }
    }

    // Fills searchResults for the current url and mirrors its loading state into isLoading.
    SearchResultsLoader(searchUrl.value, searchResults, { loading -> isLoading.value = loading })

    // The sheet needs both a requested sheet and a url. Dismissing it stops the loading flag and
    // clears the selection, which brings back the dimmed, unselected overlay.
    if (showSheet.value && searchUrl.value != null) {
        BottomSheetSearchResultModal(
            sheetState = sheetState,
            isLoading = isLoading,
            bitmap = croppedBitmap.value,
            searchResults = searchResults,
            onDismiss = {
                isLoading.value = false
                showSheet.value = false
                boundingBox.value = null
            }
        )
    }

    // Without a screenshot the only control is a close button. It finishes the host only when the
    // context is an Activity; otherwise tapping does nothing.
    if (sourceBitmap.value == null) {
        Box(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp)) {
                IconToggleButton(
                    checked = true,
                    onCheckedChange = { (context as? Activity)?.finish() }
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Rounded search field at 80% width showing the cropped image as a 40 dp thumbnail when one
 * exists; it is display only and has no click handling.
 */
@Composable
fun SearchBar(thumbnail: Bitmap? = null) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surface)
        ) {

            if (thumbnail != null) {
                Image(
                    bitmap = thumbnail.asImageBitmap(),
                    contentDescription = "Loaded Image",
                    modifier = Modifier.size(40.dp).padding(start = 4.dp).clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            Text(text = "Add to your search", color = MaterialTheme.colorScheme.primary)

            // The weighted spacer takes the remaining width, pushing the search icon to the end of
            // the bar.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                modifier = Modifier.padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Keeps its own selected tab and disables that tab's button, so clicking the current tab never
 * reports a change. The parent only learns of changes through onTabChanged.
 */
@Composable
fun SearchTab(onTabChanged: (String) -> Unit) {
    var currentTab by remember { mutableStateOf("All") }

    Box(
        modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(0.8f).padding(bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedButton(
                    onClick = {
                        currentTab = "All"
                        onTabChanged("All")
                    },
                    modifier = Modifier.weight(1f),
                    enabled = currentTab != "All"
            ) { Text(text = "All") }

            Spacer(modifier = Modifier.width(8.dp))

            OutlinedButton(
                    onClick = {
                        currentTab = "Shopping"
                        onTabChanged("Shopping")
                    },
                    modifier = Modifier.weight(1f),
                    enabled = currentTab != "Shopping"
            ) { Text(text = "Shopping") }
        }
    }
}

/**
 * ShortcutActionType.valueOf throws IllegalArgumentException when actionType names no constant.
 * For CALL_PHONE, only the permission is requested here and the launch is left to the launcher's
 * result callback, so onComplete is not used on that path. Any other action is launched after one
 * second.
 */
fun launchFloatingAction(
    appInfo: UserNewsResource,
    launcher: ActivityResultLauncher<String>,
    context: Context,
    onComplete: (() -> Unit)?
) {
    if (ShortcutActionType.valueOf(appInfo.actionType) == ShortcutActionType.CALL_PHONE) {
        launcher.launch(Manifest.permission.CALL_PHONE)
    } else {
        Handler()
            .postDelayed(ShortcutLaunchTask(context, appInfo, onComplete), 1000L)
    }
}

/**
 * Orders apps for display by gesture predictions: unmatched apps by name, then matched apps. For
 * example, apps [C, A, B] with predictions [B, X, C] give matched [B, C] and unmatched [A], and
 * the result is [A, B, C].
 */
fun sortAppsByPredictions(
    apps: ArrayList<UserNewsResource>,
    predictions: ArrayList<Prediction>
): List<UserNewsResource> {
    // An empty app list returns at once. An empty prediction list falls through, and every app is
    // returned sorted by name.
    if (apps.isEmpty()) {
        return emptyList()
    }
    val matchedApps = ArrayList<UserNewsResource>()
    val unmatchedApps = ArrayList<UserNewsResource>()

    // Loops over predictions first so matched apps keep prediction order. If two predictions share
    // a name, the same app is added twice.
    for (pred in predictions) {
        for (app in apps) {
            if (pred.name == app.name) {
                matchedApps.add(app)
            }
        }
    }

    for (app in apps) {
        // Membership uses equals of UserNewsResource, and each lookup scans the matched list.
        if (!matchedApps.contains(app)) {
            unmatchedApps.add(app)
        }
    }

    // Unmatched apps come first, matched apps are appended in prediction order
    val sortedUnmatched = if (unmatchedApps.isNotEmpty()) unmatchedApps.sortedWith(Comparator.comparing<UserNewsResource, String?> { app -> app.name }) else emptyList()
    return sortedUnmatched + matchedApps
}
