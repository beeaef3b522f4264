/*
 * Packs many Compose building blocks into one three-argument function object, with kind choosing
 * the behaviour and captured carrying the one value that behaviour needs. invoke casts its untyped
 * arguments and sends kinds 0, 1 and 3 to measure, 2, 4 and 5 to composeContent and 8, 10 and 12
 * to composeItem; it runs kinds 9, 11 and all remaining kinds itself. Those helpers switch on kind
 * again, so each kind reaches exactly one branch. composeContent kind 4 builds a kind 3 instance
 * around a remembered TextFieldSize, so the layout modifier it returns measures with the holder's
 * current minimum size. The composable branches open replace groups, reusable nodes and trace
 * events and close them in reverse order, which the composer needs to keep its slot table aligned.
 */
package app.ui2

import android.net.Uri
import android.os.BaseBundle
import androidx.compose.foundation.MagnifierModifierFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.selection.MagnifierSizeCallback
import app.layout.DispatchLambda
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.ignoreValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.materializeAndStart
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setCompositeKeyHash
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import component.ContentLambda
import icons.AppIcons
import app.sync.SyncGroup as NewsResource
import resource.ResourceIcons
import screen.Screens
import topic.TopicSuccessState
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.PaddingValuesConsumingModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.foundation.layout.PaddingValues

/**
 * Several composable and measure lambdas in one class; [kind] selects which one runs.
 */
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every argument is cast to the type the chosen kind expects, so a mismatched call fails with
     * ClassCastException. Results from measure and composeContent are returned as they are, while
     * the other branches yield Unit. For example, kind 4 called with a modifier, a composer and 0
     * returns the layout modifier built in composeContent.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? =
        when (kind) {

            // ─────────────────────────────────────────────
            // kind 0, 1, 3 → measure
            // ─────────────────────────────────────────────
            0, 1, 3 -> measure(
                a as I0.V_2,
                b as I0.S_2,
                (c as f1.a_2).value
            )

            // ─────────────────────────────────────────────
            // kind 2, 4, 5 → composeContent
            // ─────────────────────────────────────────────
            2, 4, 5 -> composeContent(
                a as m0.r_2,
                b as Composer,
                (c as Number).toInt()
            )

            // ─────────────────────────────────────────────
            // kind 8, 10, 12 → composeItem
            // ─────────────────────────────────────────────
            8, 10, 12 -> {
                // None of the three item kinds reads the scope argument; kind 8 hands
                // ColumnScopeInstance to its content instead. The explicit Unit below replaces
                // composeItem's own Unit result.
                composeItem(
                    a as ColumnScope,
                    b as Composer,
                    (c as Number).toInt()
                )
                Unit
            }

            // ─────────────────────────────────────────────
            // kind 9 → text button label
            // ─────────────────────────────────────────────
            9 -> {
                // The cast only checks that a RowScope was passed; the scope is not used further.
                a as RowScope
                val composer = b as Composer
                val changed = (c as Number).toInt()
                // skip when the composer reports nothing changed
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each traceEventStart under isTraceInProgress() must be matched by a traceEventEnd under isTraceInProgress(). The two opened
                    // here close in reverse order at the two traceEventEnd calls below.
                    if (isTraceInProgress()) {
                        traceEventStart("com.example.demo.app.core.designsystem.component.NiaTopicTag.<anonymous>.<anonymous> (Tag.kt:56)")
                    }
                    if (isTraceInProgress()) {
                        traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                    }
                    // Typography comes from the composition local LocalTypography, read through
                    // consume on the composer, so this label follows whatever typography an
                    // enclosing theme provides.
                    val typographyLocal: CompositionLocal<Any?> = LocalTypography
                    val typography = (composer as ComposerImpl).consume(typographyLocal) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The captured two-argument composable becomes ProvideTextStyle's content
                    // through a ContentLambda of kind 4 wrapped by composableLambda. The integer
                    // key given to composableLambda is what lets the composer match this lambda
                    // across recompositions, so it must stay the same. The provided style is
                    // labelSmall from the consumed typography.
                    ProvideTextStyle(
                        typography.labelSmall,
                        composableLambda(composer, -1436228681, ContentLambda(4, captured as Function2<Any?, Any?, Any?>)),
                        composer,
                        48
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            // ─────────────────────────────────────────────
            // kind 11 → topic header item
            // ─────────────────────────────────────────────
            11 -> {
                // The staggered grid item scope is cast for its type only and is not used.
                a as LazyStaggeredGridItemScope
                val composer = b as Composer
                val changed = (c as Number).toInt()
                // Worked mask: changed 16 gives 16 and 0x11 = 16, so the body is skipped when the
                // composer is skipping. Changed 17 gives 17 and changed 0 gives 0, so both of
                // those always compose.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart("com.example.demo.app.feature.topic.TopicScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopicScreen.kt:170)")
                    }
                    // captured must be a TopicSuccessState, or this cast throws; only the topic's
                    // name, description and image URL reach topicHeader.
                    val topic = (captured as TopicSuccessState).followableTopic.topic
                    Screens.topicHeader(topic.name, topic.description, topic.imageUrl, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            // ─────────────────────────────────────────────
            // other kinds → web view destination
            // ─────────────────────────────────────────────
            else -> {
                // Unlike kinds 9 and 11, this branch has no skip test and runs its body on every
                // invocation; the changed argument is cast to Number only to check its type.
                val backStackEntry = a as NavBackStackEntry
                val composer = b as Composer
                (c as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.webview.navigation.webViewScreen.<anonymous> (WebViewNavigation.kt:49)")
                }
                val bundle: BaseBundle? = backStackEntry.arguments
                // An absent arguments bundle and an absent url entry both fall back to an empty
                // string, so Uri.decode never receives null.
                val url = bundle?.getString("url") ?: ""
                // Uri.decode turns percent escapes back into characters, so a stored value a%20b
                // reaches the screen as a b.
                val decodedUrl = Uri.decode(url)
                // captured must be the Function0 handed to webViewScreen together with the decoded
                // URL.
                Screens.webViewScreen(decodedUrl, false, captured as Function0<Unit>, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
        }

    // =====================================================
    // composeContent (kind 2, 4, 5)
    // =====================================================
    fun composeContent(
        modifier: m0.r_2,
        composer: Composer,
        changed: Int
    ): m0.r_2 {
        // Composer.Empty is what rememberedValue returns for a slot never written, so each
        // identity test against it below detects the first composition of that slot.
        val empty = Composer.Empty
        // The when tests kind again: 2 and 4 have their own branches, and kind 5, like any other
        // value, takes the else branch.
        return when (kind) {
            2 -> {
                val composerImpl = composer as ComposerImpl
                // Each startReplaceableGroup group opened in this method is closed by the end(false) at the end of its
                // branch, so an early return between them would leave the group open.
                composerImpl.startReplaceableGroup(114694318)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.layout.consumeWindowInsets.<anonymous> (WindowInsetsPadding.kt:105)")
                }
                val insets = captured as PaddingValues
                // The modifier is rebuilt only on first composition or when the insets differ from
                // the previous composition, so unchanged insets keep returning the same instance.
                val insetsChanged = composerImpl.changed(insets)
                var remembered = composerImpl.rememberedValue()
                if (insetsChanged || remembered === empty) {
                    remembered = PaddingValuesConsumingModifier(insets)
                    composerImpl.updateRememberedValue(remembered)
                }
                // The result is the remembered modifier on its own; the modifier parameter is not
                // used in this branch.
                val result = remembered as PaddingValuesConsumingModifier
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composerImpl.end(false)
                result
            }

            4 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1582736677)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)")
                }
                // Density, the font family resolver and the layout direction are read from their
                // composition locals first, because every remembered value below depends on them.
                val density = composerImpl.consume(LocalDensity) as Density
                val fontFamilyResolver = composerImpl.consume(LocalFontFamilyResolver) as FontFamily.Resolver
                val layoutDirection = composerImpl.consume(LocalLayoutDirection) as LayoutDirection
                val style = captured as T0.K_2
                // or is used instead of || so that both changed calls always run. Each changed
                // call reads and writes its own slot, and skipping one would shift the slots read
                // by the later remember calls.
                val styleChanged = composerImpl.changed(style) or composerImpl.changed(layoutDirection)
                var resolvedHolder = composerImpl.rememberedValue()
                if (styleChanged || resolvedHolder === empty) {
                    // The style returned here is remembered per style and layout direction, so it
                    // is recomputed only when one of the two changes.
                    resolvedHolder = z0.b_2.resolveDefaults(style, layoutDirection)
                    composerImpl.updateRememberedValue(resolvedHolder)
                }
                val resolvedStyle = resolvedHolder as T0.K_2
                val typefaceChanged = composerImpl.changed(fontFamilyResolver) or composerImpl.changed(resolvedStyle)
                var typefaceHolder = composerImpl.rememberedValue()
                if (typefaceChanged || typefaceHolder === empty) {
                    // Unset fields fall back to FontWeight.Normal, style value 0 and synthesis
                    // value 1, and the four values then select the State the resolver returns. A
                    // resolver that is not a FontFamilyResolverImpl fails the cast.
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                    val fontStyle = spanStyle.fontStyle
                    val fontStyleValue = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.value else 1
                    typefaceHolder = (fontFamilyResolver as FontFamilyResolverImpl).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composerImpl.updateRememberedValue(typefaceHolder)
                }
                // The resolver's State is kept rather than its value, and the value is read again
                // on each composition, so a changed typeface shows up in the comparison below.
                val typeface = typefaceHolder as State<Any?>
                var sizeHolder = composerImpl.rememberedValue()
                // No key guards this slot, so the holder is created only on first composition, and
                // all later input changes reach it through the in-place update below.
                if (sizeHolder === empty) {
                    val value = typeface.value
                    val textFieldSize = TextFieldSize()
                    sizeHolder = textFieldSize
                    textFieldSize.layoutDirection = layoutDirection
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = fontFamilyResolver
                    // The new holder records the captured style rather than the resolved one; if
                    // the two differ, the comparison just below refreshes every field in this same
                    // composition.
                    textFieldSize.resolvedStyle = style
                    textFieldSize.typeface = value
                    textFieldSize.minSize = computeSizeForDefaultText(style, density, fontFamilyResolver)
                    composerImpl.updateRememberedValue(sizeHolder)
                }
                val textFieldSize = sizeHolder as TextFieldSize
                val value = typeface.value
                // Any differing input refreshes all fields and recomputes minSize together, so minSize never
                // mixes old and new inputs.
                if (layoutDirection !== textFieldSize.layoutDirection || density != textFieldSize.density || fontFamilyResolver != textFieldSize.fontFamilyResolver
                    || resolvedStyle != textFieldSize.resolvedStyle || value != textFieldSize.typeface
                ) {
                    textFieldSize.layoutDirection = layoutDirection
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = fontFamilyResolver
                    textFieldSize.resolvedStyle = resolvedStyle
                    textFieldSize.typeface = value
                    textFieldSize.minSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
                }
                val modifierCompanion = m0.o_2.b
                // changedInstance compares by identity, and the holder stays the same remembered
                // object after its creation, so the kind 3 measure block is normally built once
                // and then reused.
                val sizeChanged = composerImpl.changedInstance(textFieldSize)
                var measureBlock = composerImpl.rememberedValue()
                if (sizeChanged || measureBlock === empty) {
                    // The holder is mutated in place, so the kind 3 measure block keeps the same
                    // instance and reads the current minSize each time it measures.
                    measureBlock = ComposeContentLambda(textFieldSize, 3)
                    composerImpl.updateRememberedValue(measureBlock)
                }
                // The measure block is cast to the three-argument measure shape; when it is
                // measured, invoke routes its kind 3 to measure.
                val result = androidx.compose.ui.layout.a_2.layout(
                    modifierCompanion,
                    measureBlock as Function3<I0.V_2, I0.S_2, f1.a_2, I0.U_2>
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composerImpl.end(false)
                result
            }

            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:48)")
                }
                val density = composerImpl.consume(LocalDensity) as Density
                var sizeHolder = composerImpl.rememberedValue()
                if (sizeHolder === empty) {
                    // The magnifier size starts from a value built from 0L and uses structural
                    // equality, so writing a value equal to the current one does not notify
                    // readers. Because this slot has no key, the state survives every
                    // recomposition.
                    sizeHolder = mutableStateOf(f1.j_2(0L), StructuralEqualityPolicy)
                    composerImpl.updateRememberedValue(sizeHolder)
                }
                val magnifierSize = sizeHolder as MutableState<Any?>
                val manager = captured as L.X_2
                val managerChanged = composerImpl.changedInstance(manager)
                var centerHolder = composerImpl.rememberedValue()
                if (managerChanged || centerHolder === empty) {
                    // The center provider, a DispatchLambda of kind 6 over the captured manager
                    // and the size state, is rebuilt only when the manager instance changes.
                    centerHolder = DispatchLambda(6, manager, magnifierSize)
                    composerImpl.updateRememberedValue(centerHolder)
                }
                val center = centerHolder as Function0<Any?>
                val densityChanged = composerImpl.changed(density)
                var sizeCallbackHolder = composerImpl.rememberedValue()
                if (densityChanged || sizeCallbackHolder === empty) {
                    // The size callback receives the same MutableState instance as the center
                    // provider and is rebuilt only when the density changes.
                    sizeCallbackHolder = MagnifierSizeCallback(density, magnifierSize, 1)
                    composerImpl.updateRememberedValue(sizeCallbackHolder)
                }
                val onSizeChanged = sizeCallbackHolder as Function1<Any?, Any?>
                val magnifier = MagnifierModifierFactory(3, center, onSizeChanged)
                // Unlike kinds 2 and 4, this branch extends the incoming modifier. composed defers
                // building the magnifier until the modifier is materialized, and NoInspectorInfo
                // attaches no inspector data.
                val result = modifier.composed(NoInspectorInfo, magnifier)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composerImpl.end(false)
                result
            }
        }
    }

    // =====================================================
    // composeItem (kind 8, 10, 12)
    // =====================================================
    fun composeItem(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {

            8 -> {
                // When the mask allows a skip and the composer is skipping, the group is skipped
                // and the method returns before any trace event or group is opened, so nothing is
                // left to close.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.core.designsystem.component.NiaNavigationRail.<anonymous> (Navigation.kt:167)")
                }
                val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.b
                val arrangement = Arrangement.Center
                // captured must be a three-argument composable; it becomes the column's content.
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                // The two startReplaceGroup groups opened here, the node begun by startReusableNode and the group started in
                // materializeAndStart are all closed by the four end calls after the content runs.
                composerImpl.startReplaceGroup(-483455358)
                // The column's measure policy centres its children vertically through
                // Arrangement.Center, and it is computed inside the first replace group, before
                // the node is started.
                val measurePolicy = columnMeasurePolicy(arrangement, m0.b_2.Start, composerImpl, 6)
                composerImpl.startReplaceGroup(-1323940314)
                // The composite key hash of this position is taken before the node starts and
                // written to the node further down.
                val compositeKeyHash = currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = K0.l_2.Constructor
                val skippableUpdate = androidx.compose.ui.layout.a_2.modifierMaterializerOf(fillModifier)
                // The applier must be an Applier; any other applier throws before any node work
                // starts.
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // When inserting a node is created with nodeFactory; otherwise useNode is called
                // instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Updater.set applies a value only when inserting or when the value differs from
                // the stored one, so a recomposition with the same policy and locals touches
                // nothing on the node.
                Updater.set(composerImpl, measurePolicy, K0.l_2.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, K0.l_2.SetResolvedCompositionLocals)
                val setCompositeKeyHash = K0.l_2.SetCompositeKeyHash
                // The key hash is written only when inserting or the stored slot differs from it,
                // so an unchanged hash causes no write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                materializeAndStart(0, skippableUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The content runs after the node is started and before it is ended, so whatever
                // it emits becomes a child of the column node; its changed argument is always 6.
                content.invoke(ColumnScopeInstance, composerImpl, 6)
                // These calls close what was opened above, innermost first, and their order must
                // not change. The end(true) pairs with startReusableNode, as in the last branch.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            10 -> {
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.core.ui.NewsResourceIcon.<anonymous>.<anonymous> (NewsResourceIcon.kt:100)")
                }
                val resource = captured as NewsResource
                val imageUrl = resource.imageUrl
                // imageUrl must not be null, because the !! throws NullPointerException before any
                // group is opened. The prefix test is case-sensitive, so a URL beginning with
                // https counts as remote while one beginning with HTTPS does not.
                val isRemote = imageUrl!!.startsWith("http", false)
                val url = resource.imageUrl
                // Because the group keys differ, a resource whose URL switches between remote and
                // non-remote across compositions has the old branch's slots removed rather than
                // reused.
                if (isRemote) {
                    val composerImpl = composer as ComposerImpl
                    // Each branch uses its own startReplaceGroup key and closes it with end(false). The non-remote
                    // branch nests a second group inside its own.
                    composerImpl.startReplaceGroup(1921548344)
                    ResourceIcons.remoteImage(0, composerImpl, url)
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1921548438)
                    // For non-remote URLs the resource id decides: an id such as local_7 loads a
                    // local image, while an id such as topic_7 maps the URL through vectorFor to a
                    // vector icon.
                    if (resource.id.startsWith("local_", false)) {
                        composerImpl.startReplaceGroup(1921548502)
                        ResourceIcons.localImage(0, composerImpl, url)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1921548594)
                        ResourceIcons.vectorIcon(ResourceIcons.vectorFor(url!!), composerImpl, 0)
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.webview.SearchResultCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultGrid.kt:150)")
                }
                val modifierCompanion = m0.o_2.b
                val spacing = 4f
                val rowModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 8f, spacing)
                val verticalAlignment = m0.b_2.CenterVertically
                // captured must be a String, the price text shown in the row.
                val price = captured as String
                // Children sit at the start horizontally and are centred vertically; as in kind 8,
                // the measure policy is computed before the node starts.
                val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                val compositeKeyHash = currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val localMap = composerImpl.currentCompositionLocalMap
                // Unlike kind 8, this branch opens no replace groups: it materializes the row
                // modifier up front, sets it on the node with SetModifier, and closes with a
                // single end(true).
                val materializedModifier = composer.materialize(rowModifier)
                val nodeFactory = K0.l_2.Constructor
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, rowMeasurePolicy, K0.l_2.SetMeasurePolicy)
                Updater.set(composer, localMap, K0.l_2.SetResolvedCompositionLocals)
                val setCompositeKeyHash = K0.l_2.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.set(composer, materializedModifier, K0.l_2.SetModifier)
                // The icon is tinted from the color scheme consumed just below under its own trace
                // event, and it is passed the text Price Icon.
                val priceIcon = AppIcons.price
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                val colorSchemeLocal: CompositionLocal<Any?> = T.z0_2.a
                val colorScheme = composerImpl.consume(colorSchemeLocal) as T.x0_2
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val tint = colorScheme.q
                T.Y0_2.b(
                    priceIcon,
                    "Price Icon",
                    androidx.compose.foundation.layout.d_2.k(modifierCompanion, 16f),
                    tint,
                    composer,
                    432,
                    0
                )
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.d_2.o(modifierCompanion, spacing),
                    composer,
                    6
                )
                // The captured price follows a literal dollar sign with no formatting, so a
                // captured 12.5 displays as $12.5.
                val priceText = "\$" + price
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.consume(LocalTypography) as Typography
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The text's style argument is built from bodySmall of the consumed typography
                // together with FontWeight.SemiBold.
                T.A4_2.b(
                    priceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    T0.K_2.copy(16777211, 0L, 0L, 0L, 0L, null, typography.bodySmall, null, FontWeight.SemiBold, null),
                    composer, 0, 0, 65534
                )
                // Closes the node begun by startReusableNode above.
                composerImpl.end(true)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    // =====================================================
    // measure (kind 0, 1, 3)
    // =====================================================
    fun measure(
        ClipColumn: I0.V_2,
        proxy: I0.S_2,
        height: Long
    ): I0.U_2 {
        // No branch reports alignment lines; this one empty map goes to every layout call.
        val alignmentLines = emptyMap<Any?, Any?>()
        return when (kind) {
            0 -> {
                // Kind 0 measures with the incoming value unchanged and sizes the layout to the
                // placeable. Placement goes to a PlaceWithStateLambda of kind 1 holding the
                // captured value, which must be a PlacementState.
                val placeable = proxy.measure(height)
                ClipColumn.layout(
                    placeable.width,
                    placeable.height,
                    alignmentLines,
                    PlaceWithStateLambda(1, placeable, captured as PlacementState)
                )
            }

            1 -> {
                val placeable = proxy.measure(height)
                // captured is only passed to ignoreValue; placement uses a PlaceLambda of kind 0,
                // and the layout takes the placeable's size.
                ignoreValue(captured)
                if (ClipColumn.isLookingAhead()) {
                    throw NullPointerException()
                }
                ClipColumn.layout(placeable.width, placeable.height, alignmentLines, PlaceLambda(placeable, 0))
            }

            else -> {
                // packed min size: width in the high 32 bits, height in the low 32 bits
                val minSize = (captured as TextFieldSize).minSize
                // Example: a minSize packing width 120 and height 48 yields 120 from the high half
                // and 48 from the low half. If minHeight to maxHeight allows only 0 to 40, the
                // height becomes 40, while width 120 stays if it fits. coerceIn throws if a
                // minimum exceeds its maximum. The coerced pair is passed to copy along with the
                // incoming value before measuring.
                val placeable = proxy.measure(
                    f1.a_2.copy(
                        height,
                        (minSize shr 32).toInt().coerceIn(f1.a_2.minWidth(height), f1.a_2.maxWidth(height)),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(f1.a_2.minHeight(height), f1.a_2.maxHeight(height)),
                        0,
                        10
                    )
                )
                ClipColumn.layout(placeable.width, placeable.height, alignmentLines, PlaceLambda(placeable, 10))
            }
        }
    }

}
