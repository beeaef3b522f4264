/*
 * Runs one of many composable, measuring or drag-handling bodies through a single two-argument
 * function object, chosen by caseId. invoke is the entry point: ids 1 and 2 go to measure, id 12
 * writes a new packed value into a MutableState from a drag delta, and every other id goes to
 * invokeComposable with a Composer and a changed mask. firstArg and secondArg are fixed at
 * construction, and each case casts them to the types it expects. The caller must therefore pair
 * each id with matching arguments. measure's case 1 builds a nested instance with id 0 for
 * subcomposition, so the two dispatch methods feed into each other.
 */
package app.compose.lambda

import T.A4_2
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import T.v3_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Applier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.window.PopupContent
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionedCallback
import androidx.compose.ui.window.PopupSemantics
import androidx.compose.ui.window.SimpleStackMeasurePolicy
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.ignoreValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.reuseKey
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setCompositeKeyHash
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsLocals
import android.content.Context
import appsetup.AppStateFactory
import appstate.AppState
import appui.AppComposables
import bookmarks.ChooseActionComposables
import bookmarks.ChooseActionViewModel
import bookmarks.ContactPickerClick
import bookmarks.ContactPickerComposables
import callbacks.ActivityCallback
import drawgesture.DrawGestureContent
import interests.InterestsIcons
import launcher.LauncherInfo
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.util.TimeZone
import locals.TimeZoneLocals
import mainui.MainActivityContent
import mainui.MainUiState
import mainui.MainUiStateLoading
import mainui.MainUiStateSuccess
import model.DarkThemeConfig
import navigation.NavigateReference
import search.SearchComposables
import sg.telletia.gesturego.app.MainActivity
import sg.telletia.gesturego.app.core.designsystem.component.scrollbar.ScrollbarOffsets
import androidx.compose.ui.geometry.Offset
import sg.telletia.gesturego.app.ui.DrawGestureActivity
import theme.AppType
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * One class backing several Compose lambdas; [caseId] selects which body runs,
 * with [firstArg] and [secondArg] as its captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments for the primary constructor: content becomes firstArg and secondArg
     * stays secondArg. For example, ComposeLambda(x, c, 3) builds the same object as
     * ComposeLambda(3, c, x).
     */
    constructor(secondArg: Any?, content: Function3<*, *, *, *>, caseId: Int) : this(caseId, content, secondArg)

    /**
     * Cases 1 and 2 go to measure, with the packed constraints taken from the f1.a_2 wrapper's value.
     * Case 12 takes a Number delta. Every other id is cast to a composer and an Int changed value,
     * and a wrong argument type fails with ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // The arity passed to Lambda is 2, matching Function2. caseId decides how the two
        // arguments are read and what comes back: a measure result for ids 1 and 2, and Unit for
        // every other id.
        when (caseId) {
            // measure switches on caseId again, so id 1 and id 2 reach different branches there
            // even though they share this path.
            1, 2 -> return measure(first as SubcomposeMeasureScope, (second as f1.a_2).value)
            // Moves the dragged scrollbar offset along the orientation by the delta.
            12 -> {
                // The pointer change is only cast and never read. A first argument of another type
                // still fails here with ClassCastException before any state is touched.
                first as PointerInputChange
                // Any Number is accepted as the delta. An Int 3 becomes 3.0f, and a Double is
                // narrowed to float.
                val delta = (second as Number).toFloat()
                // This one state both supplies the current packed value and receives the new one,
                // so the read and the write below go to the same holder.
                val offsetState = secondArg as MutableState<Any?>
                // The offset state is written only when s0.c_2.equals returns false for the dragged
                // offset and the unspecified offset. Otherwise the call returns Unit and leaves the
                // state unchanged.
                if (!s0.c_2.equals(ScrollbarOffsets.draggedOffset(offsetState), Offset.Unspecified.packedValue)) {
                    // Only ordinals 0 and 1 are handled. With ordinal 1, the delta is added to the
                    // s0.c_2.getX component and the other coordinate is set to 0f. With ordinal 0,
                    // the first coordinate is 0f and the delta is added to the s0.c_2.getY component.
                    // For example, with s0.c_2.getX at 10f and a delta of 2.5f, ordinal 1 packs 12.5f
                    // and 0f.
                    val ordinal = (firstArg as Orientation).ordinal
                    // offset is assigned exactly once on each path that does not throw, and then
                    // it is wrapped and stored.
                    val offset: Long
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // An Orientation whose ordinal is above 1 leaves the state untouched
                            // and raises NoWhenBranchMatchedException out of invoke.
                            throw NoWhenBranchMatchedException()
                        }
                        offset = s0.c_2.copy(
                            (offsetState.value as s0.c_2).packedValue,
                            s0.c_2.getX((offsetState.value as s0.c_2).packedValue) + delta,
                            0.0f,
                            2,
                        )
                    } else {
                        offset = s0.c_2.copy(
                            (offsetState.value as s0.c_2).packedValue,
                            0.0f,
                            s0.c_2.getY((offsetState.value as s0.c_2).packedValue) + delta,
                            1,
                        )
                    }
                    // The packed Long is wrapped in a new s0.c_2 before it is stored. The write
                    // goes through snapshot state, so composables that read offsetState are
                    // invalidated when the stored value differs.
                    offsetState.value = s0.c_2(offset)
                }
                // Unit is returned both after a write and when the check skipped the write, so
                // callers cannot tell the two outcomes apart.
                return Unit
            }
            else -> {
                // The Number is narrowed with toInt, so a Long mask keeps only its low 32 bits
                // before it reaches the branches.
                invokeComposable(first as Composer, (second as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Runs the composable body chosen by caseId. Each branch casts the composer to ComposerImpl
     * wherever it needs skipping, groups or remembered values. Another Composer implementation
     * fails with ClassCastException at the first cast that is reached. In case 0, that cast
     * happens only when the skip check applies.
     */
    fun invokeComposable(composer: Composer, changed: Int) {
        // Most branches follow the same shape: a skip check, a guarded trace start, the body, and
        // then a guarded trace end. The argument fields are cast inside each branch, so an id
        // paired with the wrong arguments fails only when that branch runs.
        when (caseId) {
            0 -> {
                // Shared early exit. When the low two bits of changed equal 2 and composerImpl.skipping
                // is true, skipToGroupEnd() runs and the body is skipped. For example, changed = 6 gives 6 and
                // 3 = 2, so the check applies, while changed = 7 gives 3 and the body runs. The
                // early return comes before any trace call, so no traceEventStart() is left without its traceEventEnd().
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A traceEventStart() call happens only when isTraceInProgress() is true, and each such call is followed by one
                // traceEventEnd() at the end of the same path. Nested pairs, as in cases 11 and 16, must close
                // in reverse order.
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.layout.BoxWithConstraints.<anonymous>.<anonymous>.<anonymous> (BoxWithConstraints.kt:68)")
                }
                (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(
                    secondArg as androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl,
                    composer,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // rememberSaveableStateHolder keeps one holder per call site across recompositions.
            // The same remembered holder is installed on every pass, and then the
            // LazySaveableStateHolder itself is handed to content as its scope.
            3 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)")
                }
                val holder = secondArg as LazySaveableStateHolder
                // The state holder is stored in holder.wrappedHolder.value before content runs, so content
                // always receives a holder that has already been updated.
                val stateHolder: SaveableStateHolder = rememberSaveableStateHolder(composer)
                holder.wrappedHolder.value = stateHolder
                (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Here content is nullable. When firstArg is null, the safe call skips it and this
            // case only opens and closes its trace.
            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.material3.adaptive.layout.ThreePaneScaffold.<anonymous>.<anonymous> (ThreePaneScaffold.kt:224)")
                }
                // The cast accepts null because the type is nullable. A non-null value of another
                // type still fails with ClassCastException.
                val content = firstArg as Function3<Any?, Any?, Any?, Any?>?
                content?.invoke(secondArg as ThreePaneScaffoldScope, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            5 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.runtime.ComposerImpl.invokeMovableContentLambda.<anonymous> (Composer.kt:3291)")
                }
                ignoreValue(firstArg)
                throw NullPointerException()
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:493)")
                }
                // isActive is read once and used for both startReusableGroup and the change check. The group
                // opened by startReplaceableGroup is closed by end(false) on both branches. When inactive, content is
                // not invoked and deactivateToEndGroup(activeChanged) runs instead.
                val isActive = (firstArg as NodeState).activeState.value as Boolean
                val content = secondArg as Function2<Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                // The reusable group opens before changed(isActive), so the slot that stores
                // isActive lives inside it. endReusableGroup closes it last, after end(false) has
                // closed the inner replaceable group.
                composerImpl.startReusableGroup(reuseKey, isActive)
                // changed stores isActive in the slot table and reports whether it differs from
                // the value stored on the previous pass. While inserting, it reports true.
                val activeChanged = composerImpl.changed(isActive)
                composerImpl.startReplaceableGroup(-869707859)
                if (isActive) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.deactivateToEndGroup(activeChanged)
                }
                composerImpl.end(false)
                composerImpl.endReusableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:321)")
                }
                // The first argument false means child semantics are not merged into this node.
                // The popup semantics block is applied on top of m0.o_2.b.
                val modifier: m0.r_2 = m0.o_2.b.semantics(false, PopupSemantics)
                val popupLayout = firstArg as PopupLayout
                val composerImpl = composer as ComposerImpl
                // changedInstance compares by reference with the stored popupLayout. A different
                // PopupLayout object counts as a change, even when its fields are equal.
                val popupChanged = composerImpl.changedInstance(popupLayout)
                // rememberedValue() returns the cached value for this position. A new PopupPositionedCallback is built and stored
                // with updateRememberedValue only when changedInstance(popupLayout) reports a change or the slot holds the Composer.Empty
                // marker.
                var onPositioned: Any? = composerImpl.rememberedValue()
                if (popupChanged || onPositioned === Composer.Empty) {
                    onPositioned = PopupPositionedCallback(popupLayout, 1)
                    composerImpl.updateRememberedValue(onPositioned)
                }
                // The popup stays invisible until its position can be calculated.
                val visibleModifier: m0.r_2 = androidx.compose.ui.draw.a_2.alpha(
                    androidx.compose.ui.layout.a_2.onGloballyPositioned(modifier, onPositioned as Function1<Any?, Unit>),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f,
                )
                // rememberComposableLambda keeps one lambda per call site and key and updates its
                // block. Because of this, content keeps its identity across recompositions while
                // wrapping the current secondArg state.
                val content: ComposableLambdaImpl = rememberComposableLambda(606497925, PopupContent(secondArg as State<Any?>, 2), composerImpl)
                val measurePolicy = SimpleStackMeasurePolicy
                // The key hash and local map are captured before startReusableNode, so the Updater
                // calls below write the caller's values onto the node.
                val keyHash = currentCompositeKeyHash(composerImpl)
                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                // The modifier written through SetModifier is the result of materialize, not
                // visibleModifier itself.
                val materialized: m0.r_2 = AppComposables.materialize(composerImpl, visibleModifier)
                val nodeFactory: () -> LayoutNode = K0.l_2.Constructor
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Node writes must stay between startReusableNode() and the closing end(true). When inserting, a
                // node is built from nodeFactory, otherwise useNode() runs. In both cases the measure
                // policy, local map, key hash and modifier are set before content runs.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, measurePolicy, K0.l_2.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, K0.l_2.SetResolvedCompositionLocals)
                val setKeyHash: LayoutNode.(Int) -> Unit = K0.l_2.SetCompositeKeyHash
                // The key hash is written on insertion, or whenever the remembered value here
                // differs from keyHash. For example, a node reused at a position with a different
                // hash receives the new hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater.set(composerImpl, materialized, K0.l_2.SetModifier)
                // Content runs inside the node group, so whatever it emits becomes children of the
                // node created or reused above.
                content.invoke(composerImpl, 6)
                // end(true) closes the node group opened by startReusableNode. The true argument
                // marks it as a node group, unlike the end(false) calls used for replace groups.
                composerImpl.end(true)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // This case and case 9 mask changed with 0xb rather than 3, so a set bit 3 also blocks
            // the skip. changed = 2 skips when skipping is true, while changed = 10 gives 10 and
            // 11 = 10, which is not 2, so the body runs.
            8 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.navigation.compose.DialogHost.<anonymous>.<anonymous>.<anonymous> (DialogHost.kt:60)")
                }
                (firstArg as DialogNavigator.Destination).content.invoke(secondArg as NavBackStackEntry, composer, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:318)")
                }
                val entry = firstArg as NavBackStackEntry
                // The back stack entry's destination must be a ComposeNavigator.Destination. A
                // destination from another navigator type fails here with ClassCastException.
                val destination = entry.destination as ComposeNavigator.Destination
                // The animated scope is passed through to the destination's content unchanged,
                // together with the entry it belongs to.
                val scope = secondArg as AnimatedContentScope
                destination.content.invoke(scope, entry, composer, 72)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            10 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:173)")
                }
                val appState = firstArg as AppState
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1582901967)
                val mainActivity = secondArg as MainActivity
                // The callback is keyed only on the activity's identity. A recomposition with the
                // same MainActivity reuses the stored ActivityCallback instead of building a new
                // one.
                val activityChanged = composerImpl.changedInstance(mainActivity)
                var callback: Any? = composerImpl.rememberedValue()
                if (activityChanged || callback === Composer.Empty) {
                    callback = ActivityCallback(mainActivity, 5)
                    composerImpl.updateRememberedValue(callback)
                }
                val onCallback = callback as Function1<Any?, Unit>
                // Closes the startReplaceGroup(-1582901967) group opened above, so App composes outside it.
                composerImpl.end(false)
                // App receives null as its second argument, with the remembered callback as its
                // third argument.
                AppComposables.App(appState, null, onCallback, composerImpl, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            11 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.MainActivity.onCreate.<anonymous> (MainActivity.kt:135)")
                }
                // Reading value during composition subscribes this body to the state. A new ui
                // state therefore recomposes it and reruns the theme choice below.
                val stateHolder = secondArg as MutableState<Any?>
                val uiState = stateHolder.value as MainUiState
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1293480244)
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.shouldUseDarkTheme (MainActivity.kt:305)")
                }
                // Theme rule: MainUiStateLoading uses the value from
                // androidx.compose.foundation.a_2.g. MainUiStateSuccess maps FOLLOW_SYSTEM to that
                // same value, LIGHT to false and DARK to true. Each branch opens its own startReplaceGroup group
                // and closes it with end(false) before yielding. Any other state closes its group
                // and then throws.
                val useDarkTheme = when (uiState) {
                    MainUiStateLoading -> {
                        composerImpl.startReplaceGroup(218985254)
                        val isSystemInDarkTheme = androidx.compose.foundation.a_2.g(composerImpl)
                        composerImpl.end(false)
                        isSystemInDarkTheme
                    }
                    is MainUiStateSuccess -> {
                        composerImpl.startReplaceGroup(218985294)
                        val darkTheme = when (uiState.userData.darkThemeConfig) {
                            DarkThemeConfig.FOLLOW_SYSTEM -> androidx.compose.foundation.a_2.g(composerImpl)
                            DarkThemeConfig.LIGHT -> false
                            DarkThemeConfig.DARK -> true
                        }
                        composerImpl.end(false)
                        darkTheme
                    }
                    else -> {
                        composerImpl.startReplaceGroup(218973994)
                        composerImpl.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Closes the startReplaceGroup(-1293480244) group opened before the theme choice, after the
                // nested trace pair has ended.
                composerImpl.end(false)
                // A separate replace group wraps only the remembered theme effect, so the effect's
                // slots sit in their own group whichever theme branch ran above.
                composerImpl.startReplaceGroup(-2090363149)
                val mainActivity = firstArg as MainActivity
                // `or` is used instead of `||`, so both changedInstance(mainActivity) and changed(useDarkTheme) are
                // always called, even when the first already reports a change. Short-circuiting
                // would drop the second call on some passes.
                val themeChanged = composerImpl.changedInstance(mainActivity) or composerImpl.changed(useDarkTheme)
                // The cached effect is reused until the activity or useDarkTheme changes, or until
                // the slot still holds the Composer.Empty marker. Then a new v3_2 is built and stored
                // with updateRememberedValue.
                var themeEffect: Any? = composerImpl.rememberedValue()
                if (themeChanged || themeEffect === Composer.Empty) {
                    themeEffect = v3_2(mainActivity, useDarkTheme)
                    composerImpl.updateRememberedValue(themeEffect)
                }
                val onThemeEffect = themeEffect as Function1<Any?, Any?>
                composerImpl.end(false)
                // DisposableEffect is keyed on useDarkTheme only. When that value flips, the old
                // effect is disposed and onThemeEffect runs again. A new effect lambda with the
                // same useDarkTheme does not restart it.
                DisposableEffect(useDarkTheme, onThemeEffect, composerImpl, 0)
                val windowSizeClass: WindowSizeClass = AppStateFactory.windowSizeClass(mainActivity, composerImpl)
                // rememberAppState receives the window size class and the activity's monitors and
                // repository. The returned state supplies the time zone flow read just below.
                val appState = AppStateFactory.rememberAppState(
                    windowSizeClass,
                    mainActivity.networkMonitor,
                    mainActivity.userNewsResourceRepository,
                    mainActivity.timeZoneMonitor,
                    composerImpl,
                )
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // started. Reading value below subscribes this body, so a time zone change
                // recomposes it. A null value fails the non-null TimeZone cast.
                val currentTimeZone = collectAsStateWithLifecycle(appState.currentTimeZone, composerImpl)
                val providedValues = arrayOf(
                    AnalyticsLocals.LocalAnalyticsHelper.provides(mainActivity.analyticsHelper),
                    TimeZoneLocals.LocalTimeZone.provides(currentTimeZone.value as TimeZone),
                )
                // The analytics helper and time zone are provided only to the lambda built by
                // composableLambda. That lambda keeps its identity across recompositions of this
                // body while wrapping a fresh MainActivityContent built from the current values.
                CompositionLocalProvider(
                    providedValues,
                    composableLambda(composerImpl, 1334775840, MainActivityContent(useDarkTheme, stateHolder, appState, mainActivity)),
                    composerImpl,
                    56,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            13 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.core.designsystem.theme.NiaTheme.<anonymous> (Theme.kt:240)")
                }
                // firstArg is passed as the first argument, null as the second, AppType.typography
                // as the typography, and secondArg as the content. A secondArg that is not a
                // two-argument function fails the cast.
                MaterialTheme(
                    firstArg as T.x0_2,
                    null,
                    AppType.typography,
                    secondArg as Function2<Any?, Any?, Unit>,
                    composer,
                    384,
                    2,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            14 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.core.ui.InterestsItem.<anonymous> (InterestsItem.kt:56)")
                }
                // firstArg must be a String, and the modifier is secondArg passed through
                // androidx.compose.foundation.layout.d_2.k with 64.
                InterestsIcons.InterestsIcon(
                    firstArg as String,
                    androidx.compose.foundation.layout.d_2.k(secondArg as m0.r_2, 64),
                    composer,
                    0,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            15 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.bookmarks.ChooseActionScreen.<anonymous>.<anonymous>.<anonymous> (ChooseActionScreen.kt:119)")
                }
                // The trailing button only shows while the text is not empty.
                if (((secondArg as State<Any?>).value as String).length > 0) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1999385099)
                    val viewModel = firstArg as ChooseActionViewModel
                    // Only the view model's identity is a key. A change in the text alone reuses
                    // the stored clear callback.
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var onClick: Any? = composerImpl.rememberedValue()
                    if (viewModelChanged || onClick === Composer.Empty) {
                        onClick = callbacks.ClearNameClick(viewModel, 29)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClear = onClick as Function0<Unit>
                    composerImpl.end(false)
                    // The text state is read in this body, so typing into an empty field or
                    // clearing it recomposes the body and adds or removes this button.
                    IconButton(onClear, null, false, null, null, ChooseActionComposables.clearIcon, composerImpl, 196608, 30)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            16 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.bookmarks.LauncherInfoDropDown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChooseActionScreen.kt:321)")
                }
                val displayNames = firstArg as Map<String, String>
                val info = secondArg as LauncherInfo
                // The label falls back to the raw id when the map has no entry. For example, with
                // displayNames of a to Alpha, id a shows Alpha and id b shows b.
                val label = displayNames[info.id] ?: info.id
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // consume reads LocalTypography from the current composition, so a nearer provider
                // overrides the theme's value. The inner trace pair closes before the text call
                // and before the outer traceEventEnd.
                val typography = (composer as ComposerImpl).consume(LocalTypography) as Typography
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Only the label and typography.titleMedium carry values here. The other arguments
                // are passed as null, zero or false.
                A4_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.titleMedium, composer, 0, 0, 65534,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            17 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.bookmarks.ContactPickerScreen.<anonymous> (ContactPickerScreen.kt:118)")
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1160658564)
                val context = firstArg as Context
                // The callback is keyed only on the context's identity. pickerState is captured
                // when the callback is built, so the stored ContactPickerClick keeps the
                // MutableState it was built with until the context changes.
                val contextChanged = composerImpl.changedInstance(context)
                val pickerState = secondArg as MutableState<Any?>
                var onClick: Any? = composerImpl.rememberedValue()
                if (contextChanged || onClick === Composer.Empty) {
                    onClick = ContactPickerClick(pickerState, context)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onPick = onClick as Function0<Unit>
                composerImpl.end(false)
                // The button's content is the fixed ContactPickerComposables.buttonContent, and
                // only onPick varies between passes.
                Button(onPick, null, false, ContactPickerComposables.buttonContent, composerImpl, 3072, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            18 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.feature.search.SearchTextField.<anonymous> (SearchScreen.kt:501)")
                }
                // The clear button only shows while a query is entered.
                if ((firstArg as String).length > 0) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-395852486)
                    val onQueryChanged = secondArg as Function1<String, Unit>
                    // The clear action is rebuilt only when onQueryChanged changes. A new query
                    // string alone reuses the cached callbacks.ClearQueryClick.
                    val callbackChanged = composerImpl.changedInstance(onQueryChanged)
                    var onClick: Any? = composerImpl.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = callbacks.ClearQueryClick(1, onQueryChanged)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClear = onClick as Function0<Unit>
                    composerImpl.end(false)
                    // The button is emitted only inside the non-empty branch. A query that becomes
                    // empty removes the button on the next pass.
                    IconButton(onClear, null, false, null, null, SearchComposables.clearIcon, composerImpl, 196608, 30)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            19 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.ui.DrawGestureActivity.onCreate.<anonymous> (DrawGestureActivity.kt:122)")
                }
                val gestureActivity = firstArg as DrawGestureActivity
                // Unlike case 11, this body calls no DisposableEffect theme effect. The app state and time
                // zone are also gathered before the startReplaceGroup(343377126) group opens.
                val windowSizeClass: WindowSizeClass = AppStateFactory.windowSizeClass(gestureActivity, composer)
                // The app state built here is used only to read currentTimeZone. It is not kept in
                // a variable or passed on.
                val currentTimeZone = collectAsStateWithLifecycle(
                    AppStateFactory.rememberAppState(
                        windowSizeClass,
                        gestureActivity.networkMonitor,
                        gestureActivity.userNewsResourceRepository,
                        gestureActivity.timeZoneMonitor,
                        composer,
                    ).currentTimeZone,
                    composer,
                )
                val stateHolder = secondArg as MutableState<Any?>
                val uiState = stateHolder.value as MainUiState
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(343377126)
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.ui.shouldUseDarkTheme (DrawGestureActivity.kt:180)")
                }
                // This is the same theme rule as case 11, with its own group keys. The result goes
                // to DrawGestureContent rather than to a DisposableEffect.
                val useDarkTheme = when (uiState) {
                    MainUiStateLoading -> {
                        composerImpl.startReplaceGroup(243759559)
                        val isSystemInDarkTheme = androidx.compose.foundation.a_2.g(composerImpl)
                        composerImpl.end(false)
                        isSystemInDarkTheme
                    }
                    is MainUiStateSuccess -> {
                        composerImpl.startReplaceGroup(243759599)
                        val darkTheme = when (uiState.userData.darkThemeConfig) {
                            DarkThemeConfig.FOLLOW_SYSTEM -> androidx.compose.foundation.a_2.g(composerImpl)
                            DarkThemeConfig.LIGHT -> false
                            DarkThemeConfig.DARK -> true
                        }
                        composerImpl.end(false)
                        darkTheme
                    }
                    else -> {
                        composerImpl.startReplaceGroup(243752700)
                        composerImpl.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Closes the startReplaceGroup(343377126) group, so the providing call below runs outside it.
                composerImpl.end(false)
                val providedValues = arrayOf(
                    AnalyticsLocals.LocalAnalyticsHelper.provides(gestureActivity.analyticsHelper),
                    TimeZoneLocals.LocalTimeZone.provides(currentTimeZone.value as TimeZone),
                )
                // The providers apply only inside the lambda built by composableLambda, which
                // receives the state holder, the activity and useDarkTheme.
                CompositionLocalProvider(
                    providedValues,
                    composableLambda(composer, -1494391384, DrawGestureContent(1, stateHolder, gestureActivity, useDarkTheme)),
                    composer,
                    56,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("sg.telletia.gesturego.app.ui.NiaApp.<anonymous> (NiaApp.kt:156)")
                }
                // Any id that no earlier branch lists lands here and must supply an AppState in
                // firstArg.
                val appState = firstArg as AppState
                // The bottom bar is only shown for the compact width size class.
                if (appState.windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) {
                    // The set state is read only in the compact branch. With a wider size class it
                    // is not read, so its changes do not recompose this body.
                    val destinations = (secondArg as State<Any?>).value as Set<*>
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(731783500)
                    // This case checks appState with changed() instead of changedInstance(). The cached
                    // NavigateReference is rebuilt only when that call reports a change or the
                    // slot holds the Composer.Empty marker.
                    val appStateChanged = composerImpl.changed(appState)
                    // The stored NavigateReference keeps the appState it was built with until
                    // changed(appState) reports a difference.
                    var navigate: Any? = composerImpl.rememberedValue()
                    if (appStateChanged || navigate === Composer.Empty) {
                        navigate = NavigateReference(appState, 17)
                        composerImpl.updateRememberedValue(navigate)
                    }
                    composerImpl.end(false)
                    val onNavigateToDestination = navigate as Function1<Any?, Unit>
                    // currentDestination takes the composer, so it runs as composable code inside
                    // this body rather than as a plain getter.
                    val currentDestination: NavDestination = appState.currentDestination(composerImpl, 0)
                    val modifier: m0.r_2 = androidx.compose.ui.platform.a_2.testTag(m0.o_2.b, "NiaBottomBar")
                    AppComposables.BottomBar(
                        appState.topLevelDestinations,
                        destinations,
                        onNavigateToDestination,
                        currentDestination,
                        modifier,
                        composerImpl,
                        24576,
                        0,
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Builds a layout result for the two measuring ids. For id 1, content is subcomposed through a
     * nested instance with id 0, and then the MeasurePolicy in secondArg measures it. For id 2,
     * the work is delegated to the function in secondArg with a lazy layout measure scope.
     */
    fun measure(scope: SubcomposeMeasureScope, constraints: Long): I0.U_2 {
        when (caseId) {
            1 -> {
                // The box scope captures both scope and constraints, so the content sees the exact
                // constraints of this measure pass.
                val boxScope = androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl(scope, constraints)
                // The nested instance uses id 0, whose body calls firstArg with the box scope.
                // Here the content becomes its firstArg, and the box scope becomes its secondArg.
                val content = ComposeLambda(0, firstArg as Function3<*, *, *, *>, boxScope)
                // Subcomposing with the slot id Unit uses the same slot on every pass, so the
                // content is recomposed in place when the constraints change.
                val measurables = scope.subcompose(Unit, ComposableLambdaImpl(-1945019079, content, true))
                // The measurables from subcomposition go straight to secondArg's measure with the
                // same constraints that built the box scope.
                return (secondArg as MeasurePolicy).measure(scope, measurables, constraints)
            }
            else -> {
                // invoke unwrapped the constraints from f1.a_2, so they are wrapped again before
                // the secondArg function is called with the measure scope.
                val measureScope = LazyLayoutMeasureScopeImpl(firstArg as LazyLayoutItemContentFactory, scope)
                return (secondArg as Function2<Any?, Any?, Any?>).invoke(measureScope, f1.a_2(constraints)) as I0.U_2
            }
        }
    }
}
