package app.feature.bookmarks

import android.content.Context
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ink.gesture.InkGestureView
import ink.gesture.RecognitionResult
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import sg.telletia.gesturego.R
import feed.FeedState as NewsFeedUiState

/**
 * Handles each drawn gesture with the ink recognized after it: a known gesture gets a toast naming
 * its feed item, an unknown one opens the save dialog.
 */
class GestureRecognitionHandler(
    private val drawView: InkGestureView,
    scope: CoroutineScope,
    private val context: Context,
    private val viewModel: GestureEditorViewModel,
    private val onGestureSaved: () -> Unit,
    private val newsFeedState: State<NewsFeedUiState>,
    private val label: String,
    private val showDialog: MutableState<Boolean>,
    private val gestureLibrary: State<GestureLibrary?>,
    private val minScore: Double
) : FlowCollector<Pair<List<RecognitionResult>, Gesture?>> {
    override suspend fun emit(tuple: Pair<List<RecognitionResult>, Gesture?>) {
        val result = tuple.component1()
        val gesture = tuple.component2()
        // A null gesture or an empty result list does nothing, not even clearing the strokes.
        if (gesture != null && result.isNotEmpty()) {
            // Gestures with several strokes use the ink text, and a single stroke goes to the
            // gesture library.
            if (gesture.strokesCount > 1) {
                Log.i("GestureDrawScreen", "Gesture detected: ${result[0].text}")
                // If multi-stroke Ink gesture is recognized, check if the URL is already bookmarked
                val url = result[0].text
                if (url != null) {
                    // While the feed is still loading no item is found, so the save dialog opens.
                    val item = (newsFeedState.value as? NewsFeedUiState.Success)?.feed?.find { it.url == url }
                    if (item == null) {
                        // If not bookmarked, show gesture draw dialog to save gesture
                        viewModel.description = url
                        viewModel.gesture = gesture
                        showDialog.value = true
                        onGestureSaved()
                    } else {
                        Toast.makeText(context, "$label ${item.title}.", Toast.LENGTH_SHORT).show()
                        // Clears and returns early, so the clear at the end is skipped.
                        drawView.strokeManager.clear()
                        return
                    }
                } else {
                    Toast.makeText(context, "Gesture not recognized!!", Toast.LENGTH_SHORT).show()
                }
            } else {
                try {
                    // If no multi-stroke Ink gesture is recognized, check if the single-stroke gesture exists in Gesture Library, using minimum score
                    val library = gestureLibrary.value
                    if (library == null) {
                        Toast.makeText(context, context.getString(R.string.feature_bookmarks_gesture_library_not_loaded), Toast.LENGTH_SHORT).show()
                    } else {
                        // A gesture with zero strokes skips recognition and falls through to the
                        // save dialog.
                        val recognitions = if (gesture.strokesCount == 1) library.recognize(gesture) else emptyList()
                        val prediction = recognitions.firstOrNull()

                        // The score must be strictly above the threshold: with minScore 10.0, a
                        // score of exactly 10.0 counts as unknown.
                        if (prediction != null && prediction.score > minScore) {
                            // If gesture exists in Gesture Library, show a toast
                            val item = (newsFeedState.value as? NewsFeedUiState.Success)?.feed?.find { it.gestureName == prediction.name }
                            val title = item?.title
                            Toast.makeText(
                                context,
                                "$label $title - ${String.format(Locale.US, "%.1f", prediction.score).toDouble()}.",Toast.LENGTH_SHORT
                            ).show()
                            drawView.strokeManager.clear()
                            return
                        } else {
                            viewModel.gesture = gesture
                            showDialog.value = true
                            onGestureSaved()
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.feature_bookmarks_invalid_gesture),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            // Reached after the save dialog or an error toast, so the canvas is cleared for the
            // next drawing.
            drawView.strokeManager.clear()
        }
    }
}
