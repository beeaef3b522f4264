package app.feature.bookmarks

import android.content.Context
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import ink.gesture.InkGestureView
import ink.gesture.RecognitionResult
import ink.gesture.StrokeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import feed.FeedState as NewsFeedUiState

class GestureDrawViewFactory(
    private val strokeManagerState: MutableState<StrokeManager?>,
    private val singleStrokeDetectedFlow: MutableSharedFlow<Gesture>,
    private val multiStrokeDetectedFlow: MutableSharedFlow<List<RecognitionResult>>,
    private val viewModel: GestureEditorViewModel,
    private val onSaved: () -> Unit,
    private val newsFeedState: MutableState<NewsFeedUiState>,
    private val label: String,
    private val showDialog: MutableState<Boolean>,
    private val gestureLibraryState: MutableState<GestureLibrary?>
) : (Context) -> InkGestureView {
    /**
     * Builds the drawing view and starts a collector for its recognitions on every call; the
     * collector ends when the view leaves the window.
     */
    override fun invoke(context: Context): InkGestureView {
        val drawView = InkGestureView(context)
        // Set the StrokeManager for the drawing view
        val strokeManager = strokeManagerState.value
        // Without a stroke manager the view is still returned; the error is only logged.
        if (strokeManager != null) {
            drawView.strokeManager = strokeManager
        } else {
            Log.e("GestureDrawPopup", "StrokeManager is null")
        }
        drawView.addOnGesturePerformedListener(SingleStrokeListener(singleStrokeDetectedFlow, 0))
        drawView.registerListeners()
        // Clearing before adding leaves exactly one ink listener and one status listener.
        drawView.inkListeners.clear()
        drawView.inkListeners.add(MultiStrokeListener(multiStrokeDetectedFlow, 0))
        drawView.statusListeners.clear()
        drawView.statusListeners.add(ModelNotReadyListener(context, 0))

        // Collect recognized results from the drawing view
        drawView.handleDrawings(singleStrokeDetectedFlow, multiStrokeDetectedFlow) { scope ->
            GestureRecognitionHandler(drawView, scope, context, viewModel, onSaved, newsFeedState, label, showDialog, gestureLibraryState, 10.0)
        }

        return drawView
    }
}

/**
 * Hands [handler] each gesture drawn on this view, paired once with the ink recognized after it (the
 * ink is handed on a second after the last stroke, the gesture before); ink with no gesture before
 * it, such as a tap's, is dropped. The collector ends when the view leaves the window.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun InkGestureView.handleDrawings(
    gestures: Flow<Gesture>,
    inks: Flow<List<RecognitionResult>>,
    handler: (CoroutineScope) -> FlowCollector<Pair<List<RecognitionResult>, Gesture?>>,
) {
    val collector = CoroutineScope(Dispatchers.Main).launch {
        gestures.flatMapLatest { gesture -> inks.take(1).map { recognized -> Pair(recognized, gesture) } }.collect(handler(this))
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = collector.cancel()
    })
}
