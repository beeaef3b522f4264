// Stands in for androidx.compose.ui.platform: the view that hosts a composition (shown as plain
// Android views, recomposed after each state write), the platform composition locals, the soft
// keyboard controller, the drag-and-drop manager, NoInspectorInfo, and AndroidComposeView with its
// accessibility delegate and the holders of embedded views.
@file:Suppress("unused")

package androidx.compose.ui.platform

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableIntObjectMap
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.viewinterop.AndroidViewHolder
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.TestTagElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** A view that hosts a composition; Content composes it. */
abstract class AbstractComposeView(context: Context) : FrameLayout(context) {
    abstract fun Content(composer: Composer, changed: Int)
}

/** Hosts one composition: each pass builds the node tree and shows it as child views. */
open class ComposeView(context: Context, private val owner: LifecycleOwner? = context as? LifecycleOwner) :
    AbstractComposeView(context), Recomposer.Recomposable {
    private var composer: ComposerImpl? = null
    private var content: (() -> Unit)? = null

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (composer == null) {
            val lifecycleOwner = owner ?: findViewTreeLifecycleOwner()
            composer = ComposerImpl(context, lifecycleOwner)
            Recomposer.register(this)
            lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = disposeComposition()
            })
        }
        recompose()
    }

    override fun recompose() {
        val composer = composer ?: return
        val body = content ?: return
        val root = LayoutNode()
        composer.runPass(root) { body() }
        root.bindChildren(this)
        composer.flushAfterPass()
    }

    fun disposeComposition() {
        Recomposer.unregister(this)
        composer?.dispose()
        composer = null
    }

    override fun Content(composer: Composer, changed: Int) {
        content?.invoke()
    }
}

val LocalContext = ProvidableCompositionLocal<Context> { it.context }
val LocalLifecycleOwner = ProvidableCompositionLocal<LifecycleOwner> { it.lifecycleOwner ?: it.context as LifecycleOwner }
val LocalConfiguration = ProvidableCompositionLocal<Configuration> { it.context.resources.configuration }
val LocalDensity = ProvidableCompositionLocal { Density(it.context.resources.displayMetrics.density) }
val LocalLayoutDirection = ProvidableCompositionLocal { LayoutDirection.Ltr }
val LocalView = ProvidableCompositionLocal<View?> { null }
val LocalInspectionMode = ProvidableCompositionLocal { false }
val LocalUriHandler = ProvidableCompositionLocal<UriHandler> { composer -> AndroidUriHandler(composer.context) }
val LocalFontFamilyResolver: ProvidableCompositionLocal<FontFamily.Resolver> = FontFamilyResolverImpl().let { resolver ->
    ProvidableCompositionLocal { resolver }
}
val LocalSoftwareKeyboardController = ProvidableCompositionLocal<SoftwareKeyboardController?> { composer ->
    DelegatingSoftwareKeyboardController(composer.context)
}

/** The inspector info of a modifier that gives none. */
val NoInspectorInfo: Function1<Any?, Unit> = {}

interface SoftwareKeyboardController {
    fun hide()
}

/** Hides the soft keyboard of the activity's focused view. */
class DelegatingSoftwareKeyboardController(private val context: Context) : SoftwareKeyboardController {
    override fun hide() {
        val view = (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

interface UriHandler {
    fun openUri(uri: String)
}

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

fun Modifier.testTag(tag: String): Modifier = this then TestTagElement(tag)

/** The drag-and-drop manager: the nodes that accepted the current drag. */
class AndroidDragAndDropManager {
    val interestedTargets: MutableSet<Any?> = LinkedHashSet()
}

/** The holders of embedded views and their layout nodes, both ways. */
class AndroidViewsHandler(context: Context) : ViewGroup(context) {
    val layoutNodeToHolder = HashMap<LayoutNode, AndroidViewHolder>()
    val holderToLayoutNode = HashMap<AndroidViewHolder, LayoutNode>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

open class AndroidComposeView(context: Context) : FrameLayout(context), Owner {
    @JvmField val placementScope = Placeable.PlacementScope()
    override val dragAndDropManager: Any = AndroidDragAndDropManager()
    override val snapshotObserver = OwnerSnapshotObserver()
    private val viewsHandler by lazy { AndroidViewsHandler(context).also { addView(it) } }

    fun `getAndroidViewsHandler$ui_release`(): AndroidViewsHandler = viewsHandler

    companion object {
        /** The view's own key dispatch. */
        @JvmStatic fun dispatchKeyEvent(view: AndroidComposeView, event: KeyEvent): Boolean = view.dispatchKeyEvent(event)
    }
}

/** A scrolled node's last axis values: [semanticsNodeId] the node, [horizontalScrollAxisRange]
 * and [verticalScrollAxisRange] its axes, [oldXValue] and [oldYValue] their last values. */
class ScrollObservationScope(
    @JvmField val semanticsNodeId: Int,
    @JvmField var horizontalScrollAxisRange: ScrollAxisRange?,
    @JvmField var verticalScrollAxisRange: ScrollAxisRange?,
) {
    @JvmField var oldXValue: Float? = null
    @JvmField var oldYValue: Float? = null
}

class SemanticsNodeWithAdjustedBounds(@JvmField val semanticsNode: SemanticsNode?, @JvmField val adjustedBounds: Rect)

/** The accessibility delegate of [view]: the focused virtual id and its node, the horizontal and
 * vertical scroll ranges sent per id, the current semantics nodes. */
class AndroidComposeViewAccessibilityDelegateCompat(@JvmField val view: AndroidComposeView) {
    @JvmField var focusedVirtualViewId: Int = Int.MIN_VALUE
    @JvmField var currentlyFocusedANI: AccessibilityNodeInfoCompat? = null
    @JvmField val pendingHorizontalScrollEvents = MutableIntObjectMap<Any?>()
    @JvmField val pendingVerticalScrollEvents = MutableIntObjectMap<Any?>()
    private val currentSemanticsNodes = MutableIntObjectMap<Any?>()

    fun getCurrentSemanticsNodes(): MutableIntObjectMap<Any?> = currentSemanticsNodes

    /** The virtual view id of a semantics node: the same id here. */
    fun semanticsNodeIdToAccessibilityVirtualNodeId(id: Int): Int = id

    /** A node's bounds on the screen. */
    fun boundsInScreen(node: SemanticsNodeWithAdjustedBounds): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(node.adjustedBounds).apply { offset(location[0], location[1]) }
    }

    /** Reports that the subtree of [layoutNode] changed. */
    fun notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode: LayoutNode) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}
