/*
 * Turns ink recognition output into feed actions. emit takes the top text result and does one of
 * two things. It may store an on-screen search rectangle and hide the gesture overlay. Otherwise
 * it builds a match list in resultsState and, depending on gesture-only mode and the list size,
 * launches the first match, opens a floating action for a single match, or leaves several matches
 * in place. Branches that reach the end reset the shared stroke manager; the early returns and the
 * search-box path do not.
 */
package app.feature.foryou

import app.analytics.AnalyticsEvent
import app.analytics.EventLogger
import app.analytics.EventParam
import android.Manifest
import android.content.Context
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.gesture.Prediction
import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import ink.gesture.RecognitionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import model.ShortcutActionType
import model.UserNewsResource
import feed.GestureFeed
import sg.telletia.gesturego.R
import app.shortcuts.performAction
import app.feed.ui.FeedUiState
import feed.FeedState
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Routes each (recognition results, drawn gesture) pair. An "o" or "0" with a captured screen
 * opens the search box. Multi-stroke drawings match feed titles by text. Single-stroke drawings
 * match library gestures, then titles. A launch is broadcast (ActivityLaunchBroadcaster) while the
 * overlay shows.
 */
class GestureResultHandler(
    private val context: Context,
    private val gestureView: InkGestureView,
    private val visibilityRef: Ref.ObjectRef<*>,
    private val analytics: EventLogger,
    private val foregroundBitmap: State<Bitmap?>,
    private val boundingRectState: MutableState<RectF?>,
    private val gestureVisibleState: MutableState<Boolean>,
    private val selectedItemRef: Ref.ObjectRef<UserNewsResource?>,
    private val permissionRequester: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    private val newsFeedState: State<FeedUiState>,
    private val resultsState: MutableState<List<UserNewsResource>>,
    private val gestureOnlyState: State<Boolean>,
    private val libraryState: State<GestureLibrary?>,
    private val scoreThresholdState: State<Double>
) : FlowCollector<Pair<List<RecognitionResult>, Gesture?>> {

    /**
     * Reads visibilityRef.element once, at construction, and casts it to MutableState<Boolean>.
     * The constructor throws if the element is not a MutableState, and later reassignments of the
     * element are not seen by the broadcaster.
     */
    private val launchBroadcaster = ActivityLaunchBroadcaster(visibilityRef.element as MutableState<Boolean>, context)

    override suspend fun emit(results: Pair<List<RecognitionResult>, Gesture?>) {
        val predictions = results.first

        // Both a drawn gesture and at least one recognition result are required. Without them
        // nothing happens, not even the stroke reset at the end.
        if (results.second == null || predictions.isEmpty()) {
            return
        }

        // Only the first recognition result is used; its text drives both the search-box check and
        // all title matching.
        val topPrediction = predictions[0]
        val predictedName = topPrediction.text

        if (predictedName == null || predictedName.length == 0) {
            Toast.makeText(context, "Gesture is not recognized!", Toast.LENGTH_SHORT).show()
            return
        }

        // Only exactly "o" or "0" counts; a word such as "hello" goes on to the matching below.
        // Uppercase "O" does not.
        val containsO = predictedName == "o" || predictedName == "0"
        // A circle opens the search box only when a foreground screenshot exists. Without one, an
        // "o" falls through to normal matching like any other text.
        val shouldShowSearchBox = containsO && foregroundBitmap.value != null

        if (shouldShowSearchBox) {
            // Shifts the gesture's bounding box by the view's overlay offset, e.g. left 40 with
            // overlayX 100 becomes 140.
            val bbox = results.second!!.boundingBox
            val offsetX = gestureView.overlayX
            val offsetY = gestureView.overlayY
            boundingRectState.value = RectF(
                bbox.left + offsetX,
                bbox.top + offsetY,
                bbox.right + offsetX,
                bbox.bottom + offsetY
            )

            // Shows the gesture focus and clears the visibility flag. As long as the element has
            // not been replaced, this is the state the launch broadcaster checks, so broadcasts
            // are skipped until it is set true again.
            gestureVisibleState.value = true
            (visibilityRef.element as MutableState<Boolean>).value = false

            analytics.log(
                AnalyticsEvent(
                    name = "gesture_circle_to_search_triggered",
                    params = listOf(EventParam("GESTURE_ONLY_MODE", false.toString()))
                )
            )
            // Returns before the stroke manager reset at the end of emit.
            return
        }

        // Gestures with more than one stroke skip the gesture library and match feed titles by
        // text only.
        val strokeCount = results.second!!.strokesCount
        if (strokeCount > 1) {
            // Multi-stroke gesture handling
            GestureFeed.logGestureAttempt(analytics,  false)
            // The feed is expected to be loaded: any other FeedUiState makes this cast throw.
            val feedState = newsFeedState.value as FeedState.Success
            val feed = feedState.feed

            val matchedItems = ArrayList<UserNewsResource>()
            for (item in feed) {
                // Case-insensitive substring match under Locale.ROOT, so results do not depend on
                // the device locale. The title "Maps" matches the text "ma" because "maps"
                // contains "ma".
                val itemName = item.title.lowercase(Locale.ROOT)
                val queryName = predictedName.lowercase(Locale.ROOT)
                if (itemName.contains(queryName)) {
                    matchedItems.add(item)
                }
            }

            resultsState.value = if (matchedItems.isEmpty()) {
                emptyList()
            } else {
                // compareBy on the raw title is case-sensitive, so "Zoom" sorts before "mail",
                // since uppercase letters come first.
                matchedItems.sortedWith(compareBy { it.title })
            }

            // No match shows the undefined-gesture hint. In gesture-only mode the first match runs
            // at once. Otherwise a single match opens the floating action. Two or more matches
            // outside gesture-only mode stay in resultsState with no launch.
            if (resultsState.value.isEmpty()) {
                gestureView.showUndefinedGesture()
                GestureFeed.logGestureNotFound(analytics, false)
            } else if (gestureOnlyState.value) {
                selectedItemRef.element = resultsState.value[0]
                val action = ShortcutActionType.valueOf(resultsState.value[0].actionType)
                // Calling a number needs a runtime permission, so the item stays in
                // selectedItemRef and the permission request is launched instead of calling
                // performAction.
                if (action == ShortcutActionType.CALL_PHONE) {
                    permissionRequester.launch(Manifest.permission.CALL_PHONE)
                } else {
                    performAction(context, resultsState.value[0], true)
                }
                resultsState.value = emptyList()
                // Broadcasts only if the captured visibility flag is true; see
                // ActivityLaunchBroadcaster.
                launchBroadcaster.broadcast()
            } else if (resultsState.value.size == 1) {
                selectedItemRef.element = resultsState.value[0]
                // The trailing lambda empties resultsState when launchFloatingAction invokes it.
                launchFloatingAction(
                    resultsState.value[0],
                    permissionRequester,
                    context
                ) {
                    resultsState.value = emptyList()
                }
                launchBroadcaster.broadcast()
            }
        } else {
            // Single-stroke gesture handling
            GestureFeed.logGestureAttempt(analytics,  true)
            try {
                val lib = libraryState.value
                if (lib != null) {
                    // Matches the drawn Gesture against the stored library gestures; the
                    // recognized text is used below only for items no kept prediction names.
                    val searchResults = lib.recognize(results.second!!)

                    val threshold = scoreThresholdState.value
                    val filteredPredictions = ArrayList<Prediction>()
                    // Keeps predictions above the threshold, and after the first such one only
                    // those scoring more than half of it. With threshold 2.0 and scores 8, 5, 3.5:
                    // 8 sets firstScore, 5 passes (over 4), and 3.5 is dropped.
                    var firstScore: Double? = null

                    for (prediction in searchResults) {
                        if (firstScore == null) {
                            if (prediction.score > threshold) {
                                filteredPredictions.add(prediction)
                                firstScore = prediction.score
                            }
                        } else if (prediction.score > threshold && prediction.score > firstScore / 2) {
                            filteredPredictions.add(prediction)
                        }
                    }

                    val feedState = newsFeedState.value as FeedState.Success
                    val feed = feedState.feed

                    val matchedItems = ArrayList<UserNewsResource>()
                    for (item in feed) {
                        // An item matches by gesture name first. The title text check runs only
                        // when no kept prediction names this item's gesture, so each item is added
                        // at most once.
                        var addedFromPrediction = false
                        for (prediction in filteredPredictions) {
                            if (prediction.score > threshold && prediction.name == item.gestureName) {
                                addedFromPrediction = true
                                break
                            }
                        }

                        if (addedFromPrediction) {
                            matchedItems.add(item)
                        } else {
                            val itemName = item.title.lowercase(Locale.ROOT)
                            val queryName = predictedName.lowercase(Locale.ROOT)
                            if (itemName.contains(queryName)) {
                                matchedItems.add(item)
                            }
                        }
                    }

                    val strongPredictions = ArrayList<Prediction>()
                    for (prediction in filteredPredictions) {
                        if (prediction.score > threshold) {
                            strongPredictions.add(prediction)
                        }
                    }

                    // Matched items are passed in feed order, together with the predictions above
                    // the threshold.
                    val sortedItems = sortAppsByPredictions(matchedItems, strongPredictions)

                    resultsState.value = sortedItems

                    // Same outcomes as the multi-stroke branch: hint on no match, immediate launch
                    // in gesture-only mode, floating action for a single match.
                    if (resultsState.value.isEmpty()) {
                        gestureView.showUndefinedGesture()
                        GestureFeed.logGestureNotFound(analytics, true)
                    } else if (gestureOnlyState.value) {
                        selectedItemRef.element = resultsState.value[0]
                        val action = ShortcutActionType.valueOf(resultsState.value[0].actionType)
                        if (action == ShortcutActionType.CALL_PHONE) {
                            permissionRequester.launch(Manifest.permission.CALL_PHONE)
                        } else {
                            performAction(context, resultsState.value[0], true)
                        }
                        resultsState.value = emptyList()
                        launchBroadcaster.broadcast()
                    } else if (resultsState.value.size == 1) {
                        selectedItemRef.element = resultsState.value[0]
                        launchFloatingAction(
                            resultsState.value[0],
                            permissionRequester,
                            context
                        ) {
                            resultsState.value = emptyList()
                        }
                        launchBroadcaster.broadcast()
                    }
                } else {
                    // Without a loaded library, single-stroke gestures are not matched at all, not
                    // even by title; only a message is shown.
                    Toast.makeText(
                        context,
                        R.string.feature_foryou_no_gesture_library,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: IllegalArgumentException) {
                // Catches IllegalArgumentException from anywhere in this branch, e.g. valueOf on
                // an unknown action type name. The stroke reset below still runs.
                Toast.makeText(
                    context,
                    context.getString(R.string.feature_foryou_invalid_gesture),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Reset stroke manager
        InkLoader.strokeManager.reset()
    }
}
