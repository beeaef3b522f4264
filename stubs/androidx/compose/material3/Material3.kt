// Stands in for androidx.compose.material3: text as TextView, buttons as clickable views holding
// their content, fields as EditText, progress and sheets as plain containers; theme values are
// plain colours and text styles read through composition locals.
// Stands in for material3's AlertDialog, RadioButton and Slider: the dialog shows inline as a
// column, the radio button as a RadioButton view and the slider as a SeekBar over its steps.
@file:Suppress("unused", "FunctionName")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.showPainter
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.launch

/**
 * Imitates material3 composables by emitting LayoutNode kinds: text and icons become TEXT or IMAGE
 * nodes, and buttons, cards and menu items become rows, columns or boxes with a ClickableElement.
 * Switches, checkboxes, radio buttons, progress bars and sliders become Android views, built by a
 * factory and refreshed by viewUpdate. MaterialTheme provides the theme values through static
 * composition locals, and the MaterialTheme object reads them back, so a read outside any provider
 * gives the defaults. Sheet and snackbar state lives in mutable state that changes at once, with
 * no animation or timeout.
 */
annotation class ExperimentalMaterial3Api

data class ColorScheme(
    val primary: Color = Color(0xFF6750A4),
    val onPrimary: Color = Color.White,
    val primaryContainer: Color = Color(0xFFEADDFF),
    val onPrimaryContainer: Color = Color(0xFF21005D),
    val secondary: Color = Color(0xFF625B71),
    val onSecondary: Color = Color.White,
    val secondaryContainer: Color = Color(0xFFE8DEF8),
    val onSecondaryContainer: Color = Color(0xFF1D192B),
    val tertiary: Color = Color(0xFF7D5260),
    val onTertiary: Color = Color.White,
    val tertiaryContainer: Color = Color(0xFFFFD8E4),
    val onTertiaryContainer: Color = Color(0xFF31111D),
    val background: Color = Color(0xFFFFFBFE),
    val onBackground: Color = Color(0xFF1C1B1F),
    val surface: Color = Color(0xFFFFFBFE),
    val onSurface: Color = Color(0xFF1C1B1F),
    val surfaceVariant: Color = Color(0xFFE7E0EC),
    val onSurfaceVariant: Color = Color(0xFF49454F),
    val surfaceTint: Color = primary,
    val inverseSurface: Color = Color(0xFF313033),
    val inverseOnSurface: Color = Color(0xFFF4EFF4),
    val inversePrimary: Color = Color(0xFFD0BCFF),
    val error: Color = Color(0xFFB3261E),
    val onError: Color = Color.White,
    val errorContainer: Color = Color(0xFFF9DEDC),
    val onErrorContainer: Color = Color(0xFF410E0B),
    val outline: Color = Color(0xFF79747E),
    val outlineVariant: Color = Color(0xFFCAC4D0),
    val scrim: Color = Color.Black,
    val isDark: Boolean = false,
) {
    // Colours as packed Longs, for callers that take a colour as a Long: [a] primary, [b] onPrimary, [q] onSurface.
    val a: Long get() = primary.value
    val b: Long get() = onPrimary.value
    val q: Long get() = onSurface.value
}

fun lightColorScheme(
    primary: Color = ColorScheme().primary,
    onPrimary: Color = ColorScheme().onPrimary,
    secondary: Color = ColorScheme().secondary,
    background: Color = ColorScheme().background,
    surface: Color = ColorScheme().surface,
    onSurface: Color = ColorScheme().onSurface,
): ColorScheme = ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, background = background, surface = surface, onSurface = onSurface)

fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFF),
    onPrimary: Color = Color(0xFF381E72),
    secondary: Color = Color(0xFFCCC2DC),
    background: Color = Color(0xFF1C1B1F),
    surface: Color = Color(0xFF1C1B1F),
    onSurface: Color = Color(0xFFE6E1E5),
): ColorScheme = ColorScheme(
    primary = primary, onPrimary = onPrimary, secondary = secondary, background = background, surface = surface,
    onSurface = onSurface, onBackground = onSurface, isDark = true,
)

data class Typography(
    val displayLarge: TextStyle = TextStyle(),
    val displayMedium: TextStyle = TextStyle(),
    val displaySmall: TextStyle = TextStyle(),
    val headlineLarge: TextStyle = TextStyle(),
    val headlineMedium: TextStyle = TextStyle(),
    val headlineSmall: TextStyle = TextStyle(),
    val titleLarge: TextStyle = TextStyle(),
    val titleMedium: TextStyle = TextStyle(),
    val titleSmall: TextStyle = TextStyle(),
    val bodyLarge: TextStyle = TextStyle(),
    val bodyMedium: TextStyle = TextStyle(),
    val bodySmall: TextStyle = TextStyle(),
    val labelLarge: TextStyle = TextStyle(),
    val labelMedium: TextStyle = TextStyle(),
    val labelSmall: TextStyle = TextStyle(),
)

/**
 * All five sizes default to RectangleShape in this stub, unlike material3, whose defaults are
 * rounded corners that grow from extraSmall to extraLarge.
 */
data class Shapes(
    val extraSmall: Shape = RectangleShape,
    val small: Shape = RectangleShape,
    val medium: Shape = RectangleShape,
    val large: Shape = RectangleShape,
    val extraLarge: Shape = RectangleShape,
)

/** The shape a shape token stands for. */
val ShapeKeyTokens.value: Shape get() = androidx.compose.foundation.shape.RoundedCornerShape(Dp(16f))

val LocalColorScheme: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { ColorScheme() }
val LocalTypography: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { Typography() }
val LocalShapes: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { Shapes() }
val LocalContentColor = staticCompositionLocalOf { Color.Black }
val LocalTextStyle = staticCompositionLocalOf { TextStyle.Default }
val LocalAbsoluteTonalElevation = staticCompositionLocalOf { Dp(0f) }

object MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = LocalColorScheme.current as ColorScheme
    val typography: Typography @Composable get() = LocalTypography.current as Typography
    val shapes: Shapes @Composable get() = LocalShapes.current as Shapes
}

/**
 * The content runs without ProvideTextStyle(typography.bodyLarge) here, unlike material3, so
 * LocalTextStyle keeps whatever value it had outside the theme.
 */
@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalColorScheme provides colorScheme,
    LocalTypography provides typography,
    LocalShapes provides shapes,
    LocalContentColor provides colorScheme.onSurface,
    content = content,
)

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalTextStyle provides value, content = content)

/**
 * Only the string and the modifier reach the node, and colour, size, weight, alignment, line
 * limits, style and onTextLayout are ignored, unlike material3, which applies them all.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = emitNode(LayoutNode.Kind.TEXT, modifier, { this.text = text })

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = emitNode(LayoutNode.Kind.TEXT, modifier, { this.text = text.text })

/**
 * The vector itself is never put on the node, only its description, and tint is ignored in every
 * Icon overload here.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitNode(LayoutNode.Kind.IMAGE, modifier, { description = contentDescription })

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitNode(LayoutNode.Kind.IMAGE, modifier, { showPainter(painter); description = contentDescription })

@Composable
fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitNode(LayoutNode.Kind.IMAGE, modifier, { this.bitmap = bitmap.bitmap; description = contentDescription })

/** A clickable row holding the button's content. */
@Composable
private fun ClickableRow(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable RowScope.() -> Unit) =
    emitNode(LayoutNode.Kind.ROW, modifier then ClickableElement(enabled, onClick)) { RowScopeInstance.content() }

/**
 * Shape, colours, elevation, border and contentPadding are ignored by this button and by
 * OutlinedButton and TextButton, which build the same clickable row, so the three look alike here,
 * unlike material3.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit,
) = ClickableRow(onClick, modifier, enabled, content)

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit,
) = ClickableRow(onClick, modifier, enabled, content)

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit,
) = ClickableRow(onClick, modifier, enabled, content)

class ButtonColors(val containerColor: Color = Color.Unspecified, val contentColor: Color = Color.Unspecified)

object ButtonDefaults {
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = ButtonColors(containerColor, contentColor)
    fun textButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = ButtonColors(containerColor, contentColor)
}

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = emitNode(LayoutNode.Kind.BOX, modifier then ClickableElement(enabled, onClick)) { content() }

@Composable
fun IconToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = emitNode(LayoutNode.Kind.BOX, modifier then ClickableElement(enabled) { onCheckedChange(!checked) }) { content() }

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = emitNode(LayoutNode.Kind.VIEW, modifier, {
    viewFactory = switchFactory
    viewUpdate = { view ->
        view as android.widget.CompoundButton
        view.setOnCheckedChangeListener(null)
        view.isChecked = checked
        view.isEnabled = enabled
        view.setOnCheckedChangeListener { _, now -> onCheckedChange?.invoke(now) }
    }
})

private val switchFactory: (android.content.Context) -> android.view.View = { android.widget.Switch(it) }
private val checkboxFactory: (android.content.Context) -> android.view.View = { android.widget.CheckBox(it) }

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = emitNode(LayoutNode.Kind.VIEW, modifier, {
    viewFactory = checkboxFactory
    // The enabled argument is never applied to the view here, unlike material3's Checkbox, which
    // honours it.
    viewUpdate = { view ->
        view as android.widget.CompoundButton
        view.setOnCheckedChangeListener(null)
        view.isChecked = checked
        view.setOnCheckedChangeListener { _, now -> onCheckedChange?.invoke(now) }
    }
})

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
) {
    // Label, placeholder, leadingIcon, enabled, readOnly, textStyle and singleLine never reach the
    // field here, unlike material3.
    emitNode(LayoutNode.Kind.FIELD, modifier, { text = value; this.onValueChange = onValueChange })
    // The trailing icon is emitted as the next sibling after the field, not inside it as in
    // material3.
    trailingIcon?.invoke()
}

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
) = TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, singleLine)

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f)) =
    emitNode(LayoutNode.Kind.VIEW, modifier, { viewFactory = progressFactory })

private val progressFactory: (android.content.Context) -> android.view.View = { android.widget.ProgressBar(it) }

@Composable
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    emitNode(LayoutNode.Kind.VIEW, modifier, { viewFactory = progressFactory })

class CardColors(val containerColor: Color, val contentColor: Color)
class CardElevation(val defaultElevation: Dp)

object CardDefaults {
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors(containerColor, contentColor)
    fun cardElevation(defaultElevation: Dp = Dp(1f)) = CardElevation(defaultElevation)
}

/**
 * Shape, colours, elevation and border are ignored by both Card overloads here, unlike material3.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier) { ColumnScopeInstance.content() }

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier then ClickableElement(enabled, onClick)) { ColumnScopeInstance.content() }

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = emitNode(LayoutNode.Kind.BOX, modifier) { content() }

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) =
    emitNode(LayoutNode.Kind.BOX, modifier)

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/** Each value's offset. */
class DraggableAnchors<T>(private val anchors: Map<T, Float>) {
    fun hasAnchorFor(value: T): Boolean = anchors.containsKey(value)
}

/** A value that moves between anchors: its current value and the anchors. */
class AnchoredDraggableState<T>(initialValue: T, val anchors: DraggableAnchors<T>) {
    var currentValue: T by androidx.compose.runtime.mutableStateOf(initialValue)
}

/** The sheet's value, held by its draggable state; show, hide, expand and partialExpand move it at once. */
class SheetState(initialValue: SheetValue = SheetValue.Hidden) {
    val anchoredDraggableState = AnchoredDraggableState(
        initialValue,
        DraggableAnchors(mapOf(SheetValue.Hidden to 1f, SheetValue.PartiallyExpanded to 0.5f, SheetValue.Expanded to 0f)),
    )
    val currentValue: SheetValue get() = anchoredDraggableState.currentValue
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden
    suspend fun show() { anchoredDraggableState.currentValue = SheetValue.Expanded }
    suspend fun hide() { anchoredDraggableState.currentValue = SheetValue.Hidden }
    suspend fun expand() { anchoredDraggableState.currentValue = SheetValue.Expanded }
    suspend fun partialExpand() { anchoredDraggableState.currentValue = SheetValue.PartiallyExpanded }
}

/** The sheet's dismiss accessibility action: calls onDismiss. */
class SheetDismissAction(private val onDismiss: Function0<*>?, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onDismiss?.invoke()
        return true
    }
}

/** The sheet's expand accessibility action: expands the sheet in the scope. */
class SheetExpandAction(
    private val sheet: SheetState,
    private val scope: kotlinx.coroutines.CoroutineScope?,
    private val target: SheetState,
    private val kind: Int,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        scope?.launch { target.expand() }
        return true
    }
}

/** The sheet's partial expand accessibility action: partially expands the sheet in the scope. */
class SheetPartialExpandAction(private val kind: Int, private val sheet: SheetState, private val scope: kotlinx.coroutines.CoroutineScope?) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        scope?.launch { sheet.partialExpand() }
        return true
    }
}

/**
 * The state starts Expanded and skipPartiallyExpanded is ignored, unlike material3, whose sheet
 * state starts Hidden.
 */
@Composable
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false): SheetState = remember { SheetState(SheetValue.Expanded) }

/** The sheet's content shown in place, in a column. */
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState? = null,
    dragHandle: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = emitNode(LayoutNode.Kind.COLUMN, modifier) {
    // sheetState and onDismissRequest are never read here, so hiding the state does not remove
    // this content.
    dragHandle?.invoke()
    ColumnScopeInstance.content()
}

@Composable
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    if (expanded) emitNode(LayoutNode.Kind.COLUMN, modifier) { ColumnScopeInstance.content() }
}

@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
) = emitNode(LayoutNode.Kind.ROW, modifier then ClickableElement(enabled, onClick)) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

enum class SnackbarDuration { Short, Long, Indefinite }
enum class SnackbarResult { Dismissed, ActionPerformed }

/** Holds the snackbar on show; the host shows its message as text. */
class SnackbarHostState {
    var currentMessage: String? by androidx.compose.runtime.mutableStateOf<String?>(null)
        private set

    /**
     * Returns Dismissed at once, and the message stays until dismiss() is called, unlike
     * material3, which suspends until the snackbar is dismissed or times out.
     */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
    ): SnackbarResult {
        currentMessage = message
        return SnackbarResult.Dismissed
    }

    fun dismiss() { currentMessage = null }
}

/** The one-row snackbar's placement: the text, then the optional dismiss action and action. */
class OneRowSnackbarPlacement(
    private val text: I0.i0_2, private val textTop: Int, private val dismissAction: I0.i0_2?, private val dismissX: Int,
    private val dismissTop: Int, private val action: I0.i0_2?, private val actionX: Int, private val actionTop: Int,
) : Function1<I0.h0_2, Unit> {
    override fun invoke(scope: I0.h0_2) {
        scope.place(text, 0, textTop, 0f)
        dismissAction?.let { scope.place(it, dismissX, dismissTop, 0f) }
        action?.let { scope.place(it, actionX, actionTop, 0f) }
    }
}

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    hostState.currentMessage?.let { Text(it, modifier) }
}

class MenuItemColors(val textColor: Long = 0L, val leadingIconColor: Long = 0L, val trailingIconColor: Long = 0L)

class IconButtonColors(val containerColor: Long = 0L, val contentColor: Long = 0L)

class TopAppBarColors(
    val containerColor: Color = Color.Unspecified,
    val scrolledContainerColor: Color = Color.Unspecified,
    val navigationIconContentColor: Color = Color.Unspecified,
    val titleContentColor: Color = Color.Unspecified,
    val actionIconContentColor: Color = Color.Unspecified,
)

object TopAppBarDefaults {
    fun topAppBarColors(containerColor: Color = Color.Unspecified) = TopAppBarColors(containerColor)
    fun centerAlignedTopAppBarColors(containerColor: Color = Color.Unspecified) = TopAppBarColors(containerColor)
}

@Composable
fun Divider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) =
    emitNode(LayoutNode.Kind.BOX, modifier)

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) = Column(modifier) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    Row {
        dismissButton?.invoke()
        confirmButton()
    }
}

@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    emitNode(LayoutNode.Kind.VIEW, modifier, {
        viewFactory = radioFactory
        viewUpdate = { view ->
            view as android.widget.RadioButton
            view.isChecked = selected
            view.isEnabled = enabled
            view.setOnClickListener { onClick?.invoke() }
        }
    })

private val radioFactory: (android.content.Context) -> android.view.View = { android.widget.RadioButton(it) }

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
) = emitNode(LayoutNode.Kind.VIEW, modifier, {
    viewFactory = seekBarFactory
    // Each step becomes a SeekBar position, and with no steps there are 100 positions rather than
    // a continuous value. For example, range 0..10 with steps 4 gives 5 positions, so value 6 sets
    // progress 3, and progress 3 maps back to 6. onValueChange fires only for user moves, and
    // onValueChangeFinished fires when a touch stops.
    viewUpdate = { view ->
        view as android.widget.SeekBar
        val positions = if (steps > 0) steps + 1 else 100
        val span = valueRange.endInclusive - valueRange.start
        view.setOnSeekBarChangeListener(null)
        view.max = positions
        view.progress = ((value - valueRange.start) / span * positions).toInt()
        view.isEnabled = enabled
        view.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onValueChange(valueRange.start + span * progress / positions)
            }
            override fun onStartTrackingTouch(bar: android.widget.SeekBar) {}
            override fun onStopTrackingTouch(bar: android.widget.SeekBar) { onValueChangeFinished?.invoke() }
        })
    }
})

private val seekBarFactory: (android.content.Context) -> android.view.View = { android.widget.SeekBar(it) }
