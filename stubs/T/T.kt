// Stands in for material3 classes under their shortened names in package T (Text, Icon,
// MaterialTheme, colour scheme and typography locals) and the theme's system-bar effect.
// Stands in for material3's bottom sheet state (g3_2, its values h3_2) and the sheet's
// accessibility actions (K1_2 dismiss, C_2 partial expand) under their names in T.
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package T

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.launch
import androidx.compose.runtime.ComposerImpl

typealias x0_2 = ColorScheme
typealias D4_2 = Typography

/** LocalColorScheme. */
object z0_2 {
    @JvmField val a: ProvidableCompositionLocal<Any?> = LocalColorScheme
}

/** LocalTypography. */
object E4_2 {
    @JvmField val a: ProvidableCompositionLocal<Any?> = LocalTypography
}

/** Text and ProvideTextStyle in their compiled form. */
object A4_2 {
    @JvmStatic fun b(
        text: Any?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = Text(text.toString(), modifier as? Modifier ?: Modifier)

    @JvmStatic fun a(style: Any?, content: Function2<*, *, *>, composer: Any?, changed: Int) =
        ProvideTextStyle(style as TextStyle) { (content as Function2<Any?, Any?, Any?>).invoke(composer, 0) }
}

/** Icon in its compiled form. */
object Y0_2 {
    @JvmStatic fun b(image: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, default: Int) =
        Icon(image as? ImageVector ?: ImageVector(image.toString()), contentDescription, modifier as? Modifier ?: Modifier)
}

/** MaterialTheme in its compiled form. */
object J0_2 {
    @JvmStatic fun a(colorScheme: Any?, shapes: Any?, typography: Any?, content: Function2<*, *, *>, composer: Any?, changed: Int, default: Int) {
        val impl = composer as ComposerImpl
        MaterialTheme(
            colorScheme as? ColorScheme ?: MaterialTheme.colorScheme,
            shapes as? Shapes ?: MaterialTheme.shapes,
            typography as? Typography ?: MaterialTheme.typography,
        ) { (content as Function2<Any?, Any?, Any?>).invoke(impl, 0) }
    }
}

/** The theme's effect: system bars drawn edge to edge, their icons light or dark with the theme. */
class v3_2(private val activity: ComponentActivity, private val darkTheme: Boolean) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        activity.enableEdgeToEdge(
            SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT) { darkTheme },
            SystemBarStyle.auto(LIGHT_SCRIM, DARK_SCRIM) { darkTheme },
        )
        return scope.onDispose {}
    }

    private companion object {
        const val LIGHT_SCRIM = 0xe6ffffff.toInt()
        const val DARK_SCRIM = 0x801b1b1b.toInt()
    }
}

/** Snackbar layout sizes: [a] container max width, [b] text baseline distance, [g] end padding. */
object T3_2 {
    @JvmField val a: Float = 600f
    @JvmField val b: Float = 30f
    @JvmField val g: Float = 12f
}

/** The snackbar's placement: text, then the optional dismiss action and action. */
class L3_2(
    private val text: I0.i0_2, private val textTop: Int, private val dismissAction: I0.i0_2?, private val dismissX: Int,
    private val dismissTop: Int, private val action: I0.i0_2?, private val actionX: Int, private val actionTop: Int,
) : Function1<I0.h0_2, Unit> {
    override fun invoke(scope: I0.h0_2) {
        scope.place(text, 0, textTop, 0f)
        dismissAction?.let { scope.place(it, dismissX, dismissTop, 0f) }
        action?.let { scope.place(it, actionX, actionTop, 0f) }
    }
}

// Dropdown menu positions (MenuPosition.Horizontal / Vertical and their implementations).

/** MenuPosition.Horizontal: the menu's x for the anchor, window and menu width. */
interface z1_2 {
    fun a(anchorBounds: f1.i_2, windowSize: Long, menuWidth: Int, layoutDirection: f1.k_2): Int
}

/** MenuPosition.Vertical: the menu's y for the anchor, window and menu height. */
interface A1_2 {
    fun a(anchorBounds: f1.i_2, windowSize: Long, menuHeight: Int): Int
}

private fun bias(alignment: Any?) = androidx.compose.ui.BiasAlignment.biasOf(alignment)
private fun align(size: Int, space: Int, alignment: Any?) = androidx.compose.ui.BiasAlignment.align(size, space, bias(alignment))

/** The menu aligned to the anchor, horizontally. */
class i_2(private val menuAlignment: Any?, private val anchorAlignment: Any?, private val offset: Int) : z1_2 {
    override fun a(anchorBounds: f1.i_2, windowSize: Long, menuWidth: Int, layoutDirection: f1.k_2): Int =
        anchorBounds.left + align(0, anchorBounds.width(), anchorAlignment) - align(0, menuWidth, menuAlignment) +
            if (layoutDirection == f1.k_2.Ltr) offset else -offset
}

/** The menu aligned to the anchor, vertically. */
class j_2(private val menuAlignment: Any?, private val anchorAlignment: Any?, private val offset: Int) : A1_2 {
    override fun a(anchorBounds: f1.i_2, windowSize: Long, menuHeight: Int): Int =
        anchorBounds.top + align(0, anchorBounds.height(), anchorAlignment) - align(0, menuHeight, menuAlignment) + offset
}

/** The menu aligned to the window, horizontally. */
class F4_2(private val alignment: Any?) : z1_2 {
    override fun a(anchorBounds: f1.i_2, windowSize: Long, menuWidth: Int, layoutDirection: f1.k_2): Int =
        align(menuWidth, (windowSize shr 32).toInt(), alignment)
}

/** The menu aligned to the window within a margin, vertically. */
class G4_2(private val alignment: Any?, private val margin: Int) : A1_2 {
    override fun a(anchorBounds: f1.i_2, windowSize: Long, menuHeight: Int): Int =
        margin + align(menuHeight, windowSize.toInt() - 2 * margin, alignment)
}

/** MenuVerticalMargin. */
object y1_2 {
    @JvmField val a: Float = 48f
}

/** The shape of a shape token. */
object c3_2 {
    @JvmStatic fun a(token: Any?, composer: Any?): androidx.compose.ui.graphics.Shape =
        androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f))
}

/** The interaction source a ripple reacts to. */
typealias r1_2 = androidx.compose.foundation.interaction.MutableInteractionSource

typealias u1_2 = MenuItemColors
typealias C4_2 = androidx.compose.material3.TopAppBarColors
typealias k0_2 = androidx.compose.material3.CardColors
typealias n0_2 = androidx.compose.material3.CardElevation
typealias U0_2 = IconButtonColors

/** MenuItemColors. */
class MenuItemColors(val textColor: Long = 0L, val leadingIconColor: Long = 0L, val trailingIconColor: Long = 0L)

/** IconButtonColors. */
class IconButtonColors(val containerColor: Long = 0L, val contentColor: Long = 0L)

/** SingleRowTopAppBar in its compiled form: a row with the navigation icon, the title and the actions. */
object Y_2 {
    @JvmStatic fun b(
        modifier: Any?, title: Function2<*, *, *>?, titleTextStyle: Any?, centeredTitle: Boolean, navigationIcon: Function2<*, *, *>?,
        actions: Function3<*, *, *, *>?, windowInsets: Any?, colors: Any?, composer: Any?, changed: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.foundation.layout.Row(modifier as? Modifier ?: Modifier) {
            (navigationIcon as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
            (title as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
            (actions as Function3<Any?, Any?, Any?, Any?>?)?.invoke(this, composer, 0)
        }
    }
}

/** SheetValue. */
enum class h3_2 { Hidden, Expanded, PartiallyExpanded }

/** DraggableAnchors: [a] each value's offset. */
class DraggableAnchors(@JvmField val a: Map<h3_2, Float>)

/** AnchoredDraggableState: [f] the current value, [d] the anchors. */
class AnchoredDraggableState(initial: h3_2, private val anchors: DraggableAnchors) {
    @JvmField val f: MutableState<Any?> = mutableStateOf(initial)
    fun d(): DraggableAnchors = anchors
}

/** SheetState: [c] its draggable state; expand and partialExpand move it. */
class g3_2(
    @JvmField val c: AnchoredDraggableState = AnchoredDraggableState(
        h3_2.Hidden, DraggableAnchors(mapOf(h3_2.Hidden to 1f, h3_2.PartiallyExpanded to 0.5f, h3_2.Expanded to 0f)),
    ),
) {
    fun expand() { c.f.value = h3_2.Expanded }
    fun partialExpand() { c.f.value = h3_2.PartiallyExpanded }
}

/** The dismiss action: calls onDismiss. */
class K1_2(private val onDismiss: Function0<*>?, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onDismiss?.invoke()
        return true
    }
}

/** The partial expand action: moves the sheet in the scope. */
class C_2(private val kind: Int, private val sheet: g3_2, private val scope: kotlinx.coroutines.CoroutineScope?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        scope?.launch { sheet.partialExpand() }
        return true
    }
}
