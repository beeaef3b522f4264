package app.feature.foryou

import android.content.Context
import android.gesture.Gesture
import android.gesture.GestureLibrary
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat
import app.di.InjectingApplication
import app.feature.bookmarks.ModelNotReadyListener
import app.feature.bookmarks.MultiStrokeListener
import app.feature.bookmarks.SingleStrokeListener
import app.feature.bookmarks.handleDrawings
import app.feed.ui.FeedUiState
import ink.gesture.InkGestureView
import ink.gesture.InkLoader
import ink.gesture.RecognitionResult
import kotlinx.coroutines.flow.MutableSharedFlow
import model.UserNewsResource
import kotlin.jvm.internal.Ref

/**
 * The gesture screen's drawing surface: an InkGestureView on the shared stroke manager whose drawn
 * gestures (touchEvents) are each paired once with the ink recognized after them (strokeEvents)
 * and handed to a GestureResultHandler, until the view leaves the window; a stroke before the ink
 * model is there shows a toast. A permission request from the handler goes through onLaunchApp,
 * which asks for CALL_PHONE before launching.
 */
@Suppress("UNCHECKED_CAST")
fun createGestureOverlayView(
    context: Context,
    inkLoader: State<InkLoader?>,
    touchEvents: MutableSharedFlow<Any>,
    strokeEvents: MutableSharedFlow<Any>,
    isLoading: MutableState<Boolean>,
    overlayController: MutableState<Boolean>,
    bitmap: State<Bitmap?>,
    rect: MutableState<RectF?>,
    searchRequested: MutableState<Boolean>,
    feedState: State<FeedUiState>,
    results: MutableState<List<UserNewsResource>>,
    instantLaunch: State<Boolean>,
    library: State<GestureLibrary?>,
    score: State<Double>,
    onLaunchApp: (UserNewsResource) -> Unit,
): View {
    val view = InkGestureView(context)
    view.strokeManager = (inkLoader.value ?: InkLoader).current
    view.addOnGesturePerformedListener(SingleStrokeListener(touchEvents as MutableSharedFlow<Gesture>, 1))
    view.registerListeners()
    view.inkListeners.add(MultiStrokeListener(strokeEvents as MutableSharedFlow<List<RecognitionResult>>, 1))
    view.statusListeners.add(ModelNotReadyListener(context, 1))
    val visibilityRef = Ref.ObjectRef<MutableState<Boolean>>().apply { element = overlayController }
    val selectedItem = Ref.ObjectRef<UserNewsResource?>()
    val permissionRequester = object : ActivityResultLauncher<String>() {
        override fun launch(input: String, options: ActivityOptionsCompat?) {
            selectedItem.element?.let(onLaunchApp)
        }

        override fun unregister() {}

        override fun getContract(): ActivityResultContract<String, *> = ActivityResultContracts.RequestPermission()
    }
    val analytics = (context.applicationContext as InjectingApplication).component.createAnalyticsTracker()
    view.handleDrawings(touchEvents as MutableSharedFlow<Gesture>, strokeEvents as MutableSharedFlow<List<RecognitionResult>>) { scope ->
        GestureResultHandler(
            context, view, visibilityRef, analytics, bitmap, rect, searchRequested, selectedItem,
            permissionRequester, scope, feedState, results, instantLaunch, library, score,
        )
    }
    return view
}
