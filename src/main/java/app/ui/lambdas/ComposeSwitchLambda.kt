/*
 * Packs several three-argument Compose bodies into one function class. The id picks the body, and
 * first and second hold the two values that body captured, with types that differ by id. invoke
 * casts its arguments and hands ids 0, 2 and 3 to composeModifier, ids 6 and 7 to composeContent,
 * and 8 and any unlisted id to composeVisibleContent, while it runs ids 1, 4 and 5 itself. Most
 * composable bodies follow one pattern: open a group, read slots in a fixed order with
 * rememberedValue, build and store a value when the slot is still empty or a key changed, then
 * close the group. A captured value or argument whose type does not match the id fails with
 * ClassCastException.
 */
package app.ui.lambdas

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bookmarkdata.BookmarksUiState
import bookmarkroute.BookmarksRouteScreen
import bookmarkscreen.BookmarksScreenContent
import androidx.compose.foundation.text.TapPressTextFieldDisposeEffect
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.InteractionSource
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import layout.RowPolicies
import magnifier.MagnifierDefaults
import magnifier.MagnifierPositionLambda
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import navactions.NavigateAction
import navigation.BackStackEntry
import navigation.NavigationController
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.asImageBitmap
import pointer.PointerInputModifiers
import providers.ProviderLambda
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.endLayoutGroups
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.materializeAndStart
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setCompositeKeyHash
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.ContentScale
import app.assistant.UserEditableSettings as EditableSettings
import sg.telletia.gesturego.R
import androidx.compose.ui.text.android.style.TypefaceSpan
import support.ButtonContent
import app.feature.screens.StringResourcesKt as StringResources
import androidx.compose.foundation.text.TapPressTextFieldGesture
import androidx.compose.ui.text.SpanStyle
import androidx.compose.animation.AnimatedVisibilityScope

// Several three-argument lambda bodies sharing one class; [id] selects the body to run.
class ComposeSwitchLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Ids 0, 2 and 3 arrive here. Id 0 builds the indication, id 2 the tap-press gesture, and any
     * other id the magnifier. The first and second casts in each branch must match that id, or
     * they throw ClassCastException.
     */
    fun composeModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // remember step below therefore builds its value on the first composition and reuses it on
        // later passes.
        val empty = Composer.Empty
        when (id) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // This group is closed by end(false) just before the return. The composer expects
                // every started group to be ended before the branch returns, and the other two
                // branches keep the same pairing.
                composerImpl.startReplaceGroup(-353972293)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.indication.<anonymous> (Indication.kt:182)")
                }
                val instance = (first as Indication).rememberUpdatedInstance(second as InteractionSource, composerImpl)
                // changed stores the instance in the next slot and reports whether it differs from
                // the value stored on the previous pass. The IndicationModifier is rebuilt only
                // when rememberUpdatedInstance hands back a different instance, or on the first
                // pass.
                val changedInstance = composerImpl.changed(instance)
                var remembered = composerImpl.rememberedValue()
                if (changedInstance || remembered === empty) {
                    remembered = IndicationModifier(instance)
                    composerImpl.updateRememberedValue(remembered)
                }
                val indicationModifier = remembered as IndicationModifier
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composerImpl.end(false)
                return indicationModifier
            }

            2 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-102778667)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)")
                }
                // Slots are read by position, so these rememberedValue calls must stay in this
                // order and number on every pass. This first slot holds the coroutine scope, which
                // is created only while the slot is empty and kept inside its holder so later
                // passes reuse the same scope.
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    val holder = CompositionScopedCoroutineScopeCanceller(scope)
                    composerImpl.updateRememberedValue(holder)
                    rememberedScope = holder
                }
                val coroutineScope = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
                var rememberedPress = composerImpl.rememberedValue()
                if (rememberedPress === empty) {
                    // The press state starts at null. The dispose effect and the gesture below
                    // both receive this same object, so they share one value.
                    rememberedPress = mutableStateOf(null, StructuralEqualityPolicy)
                    composerImpl.updateRememberedValue(rememberedPress)
                }
                val pressState = rememberedPress as MutableState<Any?>
                // rememberUpdatedState returns the same State object on every pass and only
                // updates its value. The gesture therefore reads the newest callback from first
                // without being rebuilt when only that callback changes.
                val onTapState = rememberUpdatedState(first as (Any?) -> Any?, composerImpl, 0)
                val interactionSource = second as MutableInteractionSource
                val changedSource = composerImpl.changed(interactionSource)
                var rememberedDispose = composerImpl.rememberedValue()
                // The dispose effect block is rebuilt on the first pass or when the interaction
                // source changes. The DisposableEffect below is keyed on that same source, so a
                // new source disposes the old effect and starts the new block.
                if (changedSource || rememberedDispose === empty) {
                    rememberedDispose = TapPressTextFieldDisposeEffect(12, pressState, interactionSource)
                    composerImpl.updateRememberedValue(rememberedDispose)
                }
                DisposableEffect(interactionSource, rememberedDispose as (Any?) -> Any?, composerImpl, 0)
                val base = Modifier.Companion
                // The keys are joined with or, not ||, so every changed call runs and writes its
                // slot. With short-circuiting, some slot writes would be skipped on some passes,
                // which would shift the positions that the later reads depend on.
                val changedKeys = composerImpl.changedInstance(coroutineScope) or
                    composerImpl.changed(interactionSource) or
                    composerImpl.changed(onTapState)
                var rememberedGesture = composerImpl.rememberedValue()
                if (changedKeys || rememberedGesture === empty) {
                    rememberedGesture = TapPressTextFieldGesture(coroutineScope, pressState, interactionSource, onTapState, null)
                    composerImpl.updateRememberedValue(rememberedGesture)
                }
                // The result starts from Modifier.Companion and carries the interaction source and
                // the remembered gesture block into pointerInput.
                val result = PointerInputModifiers.pointerInput(base, interactionSource, rememberedGesture as (Any?, Any?) -> Any?)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composerImpl.end(false)
                return result
            }

            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(759876635)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:65)")
                }
                // first yields the magnifier target. A nested trace section opens here for the
                // position-remembering steps and is closed right after asState, before the
                // modifier is built from second.
                val targetCalculation = first as () -> Any?
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:76)")
                }
                var rememberedTarget = composerImpl.rememberedValue()
                if (rememberedTarget === empty) {
                    // derivedStateOf wraps the target calculation, so reads of targetState
                    // recompute only when the states it reads change. It is built once, on the
                    // first pass.
                    rememberedTarget = derivedStateOf(targetCalculation)
                    composerImpl.updateRememberedValue(rememberedTarget)
                }
                val targetState = rememberedTarget as State<Any?>
                var rememberedAnimated = composerImpl.rememberedValue()
                if (rememberedAnimated === empty) {
                    // On the first pass the Animatable is built from the current target, so the
                    // animated position begins equal to the target. Its converter and visibility
                    // threshold come from MagnifierDefaults.
                    val packed = (targetState.value as Offset).packedValue
                    val initial = Offset(packed)
                    val threshold = MagnifierDefaults.VISIBILITY_THRESHOLD
                    val thresholdOffset = Offset(threshold)
                    val converter = MagnifierDefaults.OFFSET_CONVERTER
                    rememberedAnimated = Animatable(initial, converter, thresholdOffset, 8)
                    composerImpl.updateRememberedValue(rememberedAnimated)
                }
                val animatedValue = rememberedAnimated as Animatable<Any?>
                // With Unit as its key, the LaunchedEffect starts when this body enters the
                // composition and is not restarted by recomposition.
                val key = Unit
                val changedAnimated = composerImpl.changedInstance(animatedValue)
                var rememberedEffect = composerImpl.rememberedValue()
                if (changedAnimated || rememberedEffect === empty) {
                    rememberedEffect = MagnifierPositionLambda(targetState, animatedValue, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                LaunchedEffect(key, rememberedEffect as (Any?, Any?) -> Any?, composerImpl, 6)
                // asState exposes the Animatable's value as a State, and that State is what the
                // provider below is built from.
                val state = animatedValue.asState()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val modifierFactory = second as (Any?) -> Any?
                val changedState = composerImpl.changed(state)
                var rememberedProvider = composerImpl.rememberedValue()
                if (changedState || rememberedProvider === empty) {
                    // The provider is rebuilt only when the State object changes. second turns it
                    // into the returned value, which must be a Modifier or the cast throws.
                    rememberedProvider = ProviderLambda(state, 5)
                    composerImpl.updateRememberedValue(rememberedProvider)
                }
                val result = modifierFactory(rememberedProvider as () -> Any?) as Modifier
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composerImpl.end(false)
                return result
            }
        }
    }

    /**
     * Ids 6 and 7 arrive here. Id 6 shows the bookmarks content for the captured ui state with a
     * remembered navigate action, and any other id composes the bookmarks route from the two
     * captured functions.
     */
    fun composeContent(entry: BackStackEntry, composer: Composer, changed: Int) {
        when (id) {
            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart("com.example.sketchpad.app.feature.bookmarks.BookmarksRoute.<anonymous>.<anonymous>.<anonymous> (BookmarksScreen.kt:141)")
                }
                val uiState = first as BookmarksUiState
                val composerImpl = composer as ComposerImpl
                // This group holds only the remembered action and is closed before the content
                // call, so the content's own groups are not nested inside it.
                composerImpl.startReplaceableGroup(-546245000)
                val controller = second as NavigationController
                // changedInstance compares the controller by identity. A new NavigateAction is
                // remembered only when a different controller object arrives, and the same
                // controller keeps the same action across passes.
                val changedController = composerImpl.changedInstance(controller)
                var remembered = composerImpl.rememberedValue()
                if (changedController || remembered === Composer.Empty) {
                    remembered = NavigateAction(controller, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onAction = remembered as () -> Any?
                composerImpl.end(false)
                BookmarksScreenContent.bookmarksContent(uiState, onAction, composerImpl, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                if (isTraceInProgress()) {
                    traceEventStart("com.example.sketchpad.app.feature.bookmarks.navigation.bookmarksScreen.<anonymous> (BookmarksNavigation.kt:33)")
                }
                // first must be a one-argument function and second a three-argument one, or the
                // casts throw before the route is composed.
                BookmarksRouteScreen.bookmarksRoute(
                    first as (Any?) -> Any?,
                    second as (Any?, Any?, Any?) -> Any?,
                    null,
                    null,
                    composer,
                    0,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Id 8 and any unlisted id arrive here. Id 8 draws the bitmap held in the State captured in
     * second and then sets the MutableState in first to true. Other ids lay out a settings row
     * with a label and a dynamic color switch.
     */
    fun composeVisibleContent(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (id) {
            8 -> {
                if (isTraceInProgress()) {
                    traceEventStart("com.example.sketchpad.app.feature.foryou.GestureDrawPopup.<anonymous>.<anonymous> (GestureDrawPopup.kt:328)")
                }
                // Reading value during composition subscribes this scope to the State, so a new
                // bitmap recomposes this body. When the bitmap is null, nothing is drawn.
                val bitmap = (second as State<Any?>).value as Bitmap?
                if (bitmap != null) {
                    androidx.compose.foundation.a_2.c(
                        BitmapPainter(bitmap.asImageBitmap()),
                        null,
                        androidx.compose.foundation.layout.d_2.c,
                        ContentScale.Crop,
                        composer,
                        25008,
                        232
                    )
                }
                (first as MutableState<Any?>).value = true
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                if (isTraceInProgress()) {
                    traceEventStart("com.example.sketchpad.app.feature.settings.SettingsPanel.<anonymous> (SettingsDialog.kt:425)")
                }
                // The first state is set to true on every composition, with or without a bitmap.
                val settings = first as EditableSettings
                val onCheckedChange = second as (Any?) -> Any?
                val composerImpl = composer as ComposerImpl
                // The column and the row are emitted by hand. Each one opens a group, takes its
                // measure policy and key hash, creates or reuses a layout node, and writes the
                // policy, composition locals and key hash onto it before its children compose.
                composerImpl.startReplaceableGroup(-483455358)
                val base = Modifier.Companion
                // Children of the column are stacked from the top and aligned to the start edge.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = currentCompositeKeyHash(composerImpl)
                val columnLocals = composerImpl.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.modifierMaterializerOf(base)
                // The applier is checked once here, and the result is reused for the row below,
                // since both nodes go through the same composer.
                val validApplier = composerImpl.applier is Applier<*>
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // While inserting, a new node is created with the shared constructor. On later
                // passes, the node already in that position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater.set(composerImpl, columnLocals, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert, or when the value stored in the slot
                // differs from the current hash, so an unchanged hash leaves the node as it is.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                materializeAndStart(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f),
                    12
                )
                val verticalAlignment = Alignment.CenterVertically
                // The row centres its children on its height and spreads them with SpaceBetween.
                val horizontalArrangement = Arrangement.SpaceBetween
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 54)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = currentCompositeKeyHash(composerImpl)
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.modifierMaterializerOf(rowModifier)
                if (!validApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, rowPolicy, setMeasurePolicy)
                Updater.set(composerImpl, rowLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                materializeAndStart(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The Text is emitted before the Switch, so with SpaceBetween the label sits at
                // the start of the row and the switch at the end. The label string is resolved
                // from resources on each pass.
                Text(
                    StringResources.stringResource(R.string.feature_settings_dynamic_color_preference, composerImpl),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    0,
                    0,
                    131070
                )
                // The switch shows the current useDynamicColor value. Toggling it goes to the
                // callback passed in second.
                Switch(
                    settings.useDynamicColor,
                    onCheckedChange,
                    null,
                    null,
                    false,
                    null,
                    null,
                    composerImpl,
                    0,
                    124
                )
                endLayoutGroups(composerImpl, false, true, false, false)
                if (endLayoutGroups(composerImpl, false, true, false, false)) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Casts the three arguments to the types the chosen id expects and returns the body's result.
     * Ids 0, 2 and 3 return the built Modifier, and every other id returns Unit. An argument of
     * the wrong type for the id throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Used only by id 4, when the span style carries no font style.
        val defaultFontStyle = 0
        when (id) {
            0 -> return composeModifier(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            1 -> {
                val composer = p2 as Composer
                // When the changed flags and the composer's skipping state allow it, the whole
                // body is skipped and the previous output stays. Otherwise the menu is rebuilt
                // below.
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous>.<anonymous> (ContextMenuUi.android.kt:128)")
                    }
                    val composerImpl = composer as ComposerImpl
                    // The ContextMenuScope is remembered, so the same object lives across passes.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = ContextMenuScope()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val menuScope = remembered as ContextMenuScope
                    val buildMenu = first as (Any?) -> Any?
                    val colors = second as ContextMenuColors
                    // Because the scope is reused, its composables list is emptied before
                    // buildMenu runs. Content then draws only the entries added in this pass, not
                    // those left from earlier passes.
                    menuScope.composables.clear()
                    buildMenu(menuScope)
                    menuScope.Content(colors, composerImpl, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }

            2 -> return composeModifier(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            3 -> return composeModifier(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            4 -> {
                // p2 and p3 are the start and end offsets of the span. They are read as Numbers,
                // so any boxed integer type is accepted.
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = first as Spannable
                val resolveTypeface = second as (Any?, Any?, Any?, Any?) -> Any?
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                // Missing style fields are filled in before resolution. For a SpanStyle with no
                // weight, style or synthesis, the resolver gets FontWeight.Normal, FontStyle(0)
                // and FontSynthesis(1).
                val fontWeight = if (weight == null) FontWeight.Normal else weight
                val style = spanStyle.fontStyle
                val styleValue = if (style != null) style.value else defaultFontStyle
                val fontStyle = FontStyle(styleValue)
                val synthesis = spanStyle.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 1
                // Font resolution goes through the second function. This lambda only supplies the
                // style fields.
                val typeface = resolveTypeface(fontFamily, fontWeight, fontStyle, FontSynthesis(synthesisValue)) as Typeface
                // The resolved typeface is applied from start to end on the captured Spannable,
                // with the same flag value for every span.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }

            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip check as id 1, so an unchanged pass leaves the button content
                // as it was.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.example.sketchpad.app.core.designsystem.component.NiaButton.<anonymous> (Button.kt:97)")
                    }
                    // first and second are both handed on as two-argument functions, so both
                    // captured values must have that shape.
                    ButtonContent.buttonContent(
                        first as (Any?, Any?) -> Any?,
                        second as (Any?, Any?) -> Any?,
                        composer,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }

            // Ids 6 and 7 share one entry point, and composeContent chooses the body from id
            // again.
            6 -> {
                composeContent(p1 as BackStackEntry, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }

            7 -> {
                composeContent(p1 as BackStackEntry, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }

            // Id 8 and any unlisted id share one entry point, and composeVisibleContent chooses
            // the body from id again.
            8 -> {
                composeVisibleContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }

            else -> {
                composeVisibleContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
