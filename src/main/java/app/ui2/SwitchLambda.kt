/*
 * Dispatches on kind to run one of many two-argument bodies, so one class can stand in for many
 * small lambdas, each bound to the single captured value. invoke is the entry point: composable
 * kinds go to content, snapshot-change kinds go to onChanged, and the two drag kinds go to onDrag.
 * The rest are handled inline. Those include enter/exit checks, flings, alignment offsets, item
 * mapping, modifier folding, layer drawing, rectangle tests and jank listeners. kind never changes
 * after construction, so an instance always takes the same branch, and value must have the type
 * that branch casts it to, or a ClassCastException follows.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import androidx.compose.material3.IconButton
import app.feature.screens.FlowUtils
import app.feature.screens.StringResourcesKt
import androidx.compose.ui.graphics.layer.GraphicsLayer
import gestures.DragCollector
import gestures.DragDelta
import gestures.DragNode
import gestures.DrawTask
import gestures.FlingAnimation
import gestures.MotionDragState
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Canvas
import handlers.StringLambda
import icons.ContactPickerLambdas
import items.ItemMapper
import items.ItemScope
import jank.JankTracker
import jank.ScreenJankTracker
import jank.TrackedState
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.metrics.performance.PerformanceMetricsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.NodeCoordinator
import node.NodeOwners
import offsets.OffsetFactory
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.node.Owner
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.ignoreValue
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SendNotificationsTask
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import semantics.SemanticsModifierKt
import sg.telletia.gesturego.R
import androidx.compose.ui.text.ModeTextInclusionStrategy
import tasks.DisposableTask
import androidx.compose.foundation.text.TextDragObserver
import text.MutableStateLambda
import androidx.compose.foundation.text.TextContextMenuItems
import app.sync.NewsItem as FollowableTopic
import tracking.JankStateListener
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import values.Item
import wrappers.ItemsHolder
import geometry.OffsetValue

/**
 * Holds the bodies of several two-argument lambdas; [kind] selects which body runs
 * and [value] is the captured object of that body.
 */
class SwitchLambda(@JvmField val value: Any?, @JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Emits the composable body for kinds 12, 14 and 16 through 22, and for any other kind (23 in
     * practice) it emits a SnackbarHost. Each branch first tries to skip, then wraps its work in
     * trace start and end calls that run only while a trace is active, so the two calls stay
     * paired.
     */
    fun content(composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val companion = Modifier.Companion
        when (kind) {
            12 -> {
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // whole group is skipped and nothing is emitted or traced. Any other bit pattern
                // forces the body to run.
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.ui.layout.combineAsVirtualLayouts.<anonymous> (Layout.kt:181)")
                }
                // value must be a list of composable lambdas. Each one gets its own layout node,
                // so a list of three yields three sibling nodes in order.
                val list = value as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val element = list[index] as (Composer, Int) -> Any?
                    val keyHash = currentCompositeKeyHash(composer)
                    val factory = ComposeUiNode.Constructor
                    val impl = composer as ComposerImpl
                    // The node can be created only by an Applier. Any other applier
                    // fails before a node group is started.
                    if (impl.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // A new node is built from ComposeUiNode.Constructor only while inserting. On
                    // recomposition the existing node is reused, so its state survives.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setter = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written when the node is new or when the stored
                    // value differs from the current hash. This avoids redundant updates on every
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        Updater.set(keyHash, impl, keyHash, setter)
                    }
                    // The child content runs inside the node group, so whatever it emits becomes
                    // children of that node. end(true) closes the node group that
                    // startReusableNode opened.
                    element.invoke(composer, 0)
                    impl.end(true)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            14 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.ui.platform.AbstractComposeView.ensureCompositionCreated.<anonymous> (ComposeView.android.kt:258)")
                }
                (value as AbstractComposeView).Content(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            16 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.core.ui.NewsResourceTopics.<anonymous>.<anonymous> (NewsResourceCard.kt:530)")
                }
                // The chip label and its accessibility description come from the same topic. Only
                // the description depends on whether the topic is followed.
                val followable = value as FollowableTopic
                val followed = followable.isFollowed
                val topic = followable.topic
                val description: String
                // Each branch sits in its own replace group with a distinct key. Toggling followed
                // therefore swaps the group instead of mismatching the remembered slots.
                if (followed) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-255448866)
                    description = StringResourcesKt.formattedStringResource(
                        R.string.core_ui_topic_chip_content_description_when_followed,
                        arrayOf<Any?>(topic.name), impl
                    )
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-255448624)
                    description = StringResourcesKt.formattedStringResource(
                        R.string.core_ui_topic_chip_content_description_when_not_followed,
                        arrayOf<Any?>(topic.name), impl
                    )
                    impl.end(false)
                }
                val name = topic.name
                val locale = Locale.getDefault()
                // The name is upper-cased with the default locale, so the visible text depends on
                // device settings. For example, "android" becomes "ANDROID".
                val upperName = name.uppercase(locale)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-255448213)
                // The semantics lambda is rebuilt only when the description changes or nothing is
                // remembered yet. Otherwise the same instance is reused across recompositions.
                val descriptionChanged = impl.changed(description)
                var remembered = impl.rememberedValue()
                if (descriptionChanged || remembered === empty) {
                    remembered = StringLambda(description, 8)
                    impl.updateRememberedValue(remembered)
                }
                val semanticsBlock = remembered as (Any?) -> Any?
                impl.end(false)
                Text(
                    upperName, SemanticsModifierKt.semantics(companion, false, semanticsBlock), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131068
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            17 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.bookmarks.BookmarksRoute.<anonymous> (BookmarksScreen.kt:126)")
                }
                // value is the incoming Modifier. It is extended to fill the width, given a
                // wrap-like adjustment and tagged, then handed to the loading wheel together with
                // the localized loading text.
                val loadingModifier = androidx.compose.ui.platform.a_2.testTag(
                    androidx.compose.foundation.layout.d_2.r(
                        androidx.compose.foundation.layout.d_2.c(value as Modifier, 1.0f), null, 3
                    ), "gesture:creating"
                )
                FlowUtils.LoadingWheel(StringResourcesKt.stringResource(R.string.feature_bookmarks_loading, composer), loadingModifier, composer, 0, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            18 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.bookmarks.LauncherInfoDropDown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChooseActionScreen.kt:327)")
                }
                // value must be a non-null Bitmap. It is wrapped as an image bitmap and drawn in a
                // square sized 48 on each side.
                val bitmap = value as Bitmap
                androidx.compose.foundation.a_2.c(
                    AndroidImageBitmap(bitmap), null,
                    androidx.compose.foundation.layout.d_2.k(companion, 48), null, composer, 432, 248
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            19 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.bookmarks.ContactPickerScreen.<anonymous> (ContactPickerScreen.kt:129)")
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1160658070)
                val state = value as MutableState<Any?>
                // The click lambda is remembered with no key, so it is created once and stays
                // bound to the first MutableState this slot saw.
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = MutableStateLambda(state, 6)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                impl.end(false)
                IconButton(onClick, null, false, ContactPickerLambdas.icon, impl, 3078, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            20 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.bookmarks.GoogleMapView.<anonymous>.<anonymous> (LocationPickerScreen.kt:292)")
                }
                // A marker is emitted only when a position is present. A null LatLng leaves the
                // map without a selected-location marker.
                val position = value as LatLng?
                if (position != null) {
                    Marker(
                        MarkerState(position), null, 0.0f, 0L, true, false, null, 0L, 0.0f, null, null,
                        StringResourcesKt.stringResource(R.string.feature_bookmarks_selected_location, composer), false,
                        0.0f, null, null, null, null, composer, 24576, 0, 260078
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            21 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.bookmarks.SearchBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocationPickerScreen.kt:264)")
                }
                // The prediction's full text is taken without highlight styling, since the
                // argument is null.
                var text = (value as AutocompletePrediction).getFullText(null).toString()
                // Long predictions are cut to 80 characters
                if (text.length > 80) {
                    // For example, a 100-character prediction keeps its first 80 characters plus
                    // "...", which gives 83 characters. A text of exactly 80 is left unchanged.
                    val head = text.substring(0, 80)
                    text = head + "..."
                }
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            22 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.foryou.GestureDrawPopup.<anonymous>.<anonymous>.<anonymous> (GestureDrawPopup.kt:645)")
                }
                // The message is read from the captured Context's resources on every composition,
                // not remembered.
                val message = (value as Context).getString(R.string.feature_foryou_no_circle_to_search)
                Text(
                    message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.ui.NiaApp.<anonymous> (NiaApp.kt:154)")
                }
                // value must be the SnackbarHostState that the host observes for messages to show.
                SnackbarHost(value as SnackbarHostState, null, null, composer, 0, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
        }
    }

    /**
     * Feeds a set of changed snapshot objects to one of three consumers chosen by kind. Kind 8
     * queues invalidations on a Recomposer, kind 9 forwards the set to a channel, and any other
     * kind merges the set into a SnapshotStateObserver's pending queue.
     */
    fun onChanged(set: Set<*>) {
        // Set only inside the lock and resumed after it. This way the woken coroutine does not
        // start while stateLock is held.
        var continuation: Continuation<Unit>? = null
        when (kind) {
            8 -> {
                val recomposer = value as Recomposer
                synchronized(recomposer.stateLock) {
                    // Changes are recorded only when the recomposer's state is Idle or later. In
                    // earlier states the set is dropped and no continuation is derived.
                    if ((recomposer._state.value as Recomposer.State).compareTo(Recomposer.State.Idle) >= 0) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (set is ScatterSetWrapper<*>) {
                            val objectSet = set.set
                            val elements = objectSet.elements
                            val metadata = objectSet.metadata
                            // The last word of metadata is not scanned as a group, so scanning
                            // covers indexes 0 through size minus 2. With fewer than two words
                            // there is nothing to scan.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var word = metadata[i]
                                    // Scan the control bytes of each group for occupied slots
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before the last one, and 7
                                        // when i equals lastIndex. The break below therefore ends
                                        // the scan right after the final group.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A control byte below 128 marks an occupied slot.
                                            // Shifting word right by 8 after each slot brings the
                                            // next byte down.
                                            if ((word and 0xffL) < 128L) {
                                                // Slot j of group i maps to element index i times 8
                                                // plus j. For example, group 2, slot 3 is element
                                                // 19.
                                                val element = elements[(i shl 3) + j]
                                                // State objects are kept only if they were read with
                                                // reader bit 1. Any other kind of object is always
                                                // queued.
                                                if (element !is StateObjectImpl || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is StateObjectImpl && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked decides from the updated state whether a waiting
                        // coroutine must be woken, and returns its continuation, or null if none.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return
            }
            9 -> {
                // Forwards the whole set at most once, and only if at least one element passes the
                // filter. A set whose every element is a state object unread with reader bit 4 is
                // not sent.
                if (set is ScatterSetWrapper<*>) {
                    val objectSet = set.set
                    val elements = objectSet.elements
                    val metadata = objectSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // Scan the control bytes of each group for occupied slots
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Same group walk as kind 8. Here the first qualifying element
                                // triggers the send and returns at once, so the remaining slots
                                // are not examined.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is StateObjectImpl || element.isReadIn(4)) {
                                            (value as SendChannel<Any?>).trySend(set)
                                            return
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    return
                                }
                            }
                            if (i == lastIndex) {
                                return
                            }
                            i++
                        }
                    }
                    return
                }
                val iterable: Iterable<*> = set
                // An empty collection returns immediately without creating an iterator.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        // Non-qualifying state objects are skipped. The first element that
                        // qualifies breaks out of the loop and leads to the send, while running
                        // out of elements returns without sending.
                        if (element is StateObjectImpl && !element.isReadIn(4)) {
                            continue
                        }
                        break
                    }
                    return
                }
                (value as SendChannel<Any?>).trySend(set)
                return
            }
            else -> {
                // Accumulates change sets lock-free in pendingChanges. If the pending value
                // changes between the read and the compare-and-set, the outer loop rebuilds the
                // merge from the fresh value.
                val observer = value as SnapshotStateObserver
                while (true) {
                    val pending: AtomicReference<Any?> = observer.pendingChanges
                    val current = pending.get()
                    val collection: Collection<*>
                    // The pending value grows from null to a single set to a list. For example,
                    // pending A plus new B gives [A, B], and a later C gives [A, B, C].
                    if (current == null) {
                        collection = set
                    } else if (current is Set<*>) {
                        collection = listOf(current, set)
                    } else {
                        // Any pending value other than null, a Set or a List is treated as a
                        // runtime error rather than merged.
                        if (current !is List<*>) {
                            composeRuntimeError("Unexpected notification")
                            throw NullPointerException()
                        }
                        val pendingList = current as Collection<*>
                        // The new set is placed after the sets already in the pending list.
                        collection = pendingList + listOf(set)
                    }
                    do {
                        // The merge is published only if nobody replaced the pending value
                        // meanwhile. Only the caller whose drainChanges returns true schedules a
                        // SendNotificationsTask on the executor.
                        if (pending.compareAndSet(current, collection)) {
                            if (SnapshotStateObserver.drainChanges(observer)) {
                                val task = SendNotificationsTask(observer, 22)
                                observer.onChangedExecutor.invoke(task)
                            }
                            return
                        }
                    } while (pending.get() === current)
                }
            }
        }
    }

    /**
     * Handles one drag event. Kind 1 forwards an adjusted position to the node's event channel,
     * and every other kind passes the raw delta to a TextDragObserver.
     */
    fun onDrag(change: PointerInputChange, delta: Long) {
        when (kind) {
            1 -> {
                val node = value as DragNode
                // Events rejected by canDrag are dropped entirely. No collector is started and
                // nothing is sent.
                if (node.canDrag.invoke(change) as Boolean) {
                    // The collector coroutine is launched only on the first accepted event.
                    // isListeningForEvents stays true afterwards, so later events reuse the
                    // running collector.
                    if (!node.isListeningForEvents) {
                        if (node.channel == null) {
                            // The channel is created lazily and only once per node. Its capacity
                            // of Channel.UNLIMITED keeps trySend from failing for lack of room.
                            node.channel = Channel(Channel.UNLIMITED)
                        }
                        node.isListeningForEvents = true
                        node.coroutineScope().launch(block = DragCollector(node, null) as suspend CoroutineScope.() -> Unit)
                    }
                    // Signs are taken from the pointer position, not from the delta. A coordinate
                    // of exactly zero gives a sign of 0, which zeroes that axis of the delta.
                    val signX = Math.signum(OffsetValue.getX(change.position))
                    val position = change.position
                    val signY = Math.signum(OffsetValue.getY(position))
                    // For example, a position of (-10, 5) and a delta of (3, 4) give signs (-1,
                    // 1), an offset of (-3, 4) and a sent value of (-13, 9).
                    val adjusted = OffsetValue.plus(
                        position,
                        OffsetFactory.of(OffsetValue.getX(delta) * signX, OffsetValue.getY(delta) * signY)
                    )
                    // The channel is read again here, and sending is skipped if it is null.
                    // trySend's result is not checked.
                    val channel = node.channel
                    if (channel != null) {
                        channel.trySend(DragDelta(adjusted))
                    }
                }
                return
            }
            else -> {
                (value as TextDragObserver).onDrag(delta)
                return
            }
        }
    }

    /**
     * Routes on kind. Kinds 12, 14 and 16 through 23 return Unit after composing, kinds 8 through
     * 10 return Unit after handling changes, and other kinds return the values noted on their
     * branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val matched = true
        var index = 0
        when (kind) {
            0 -> {
                val from = p1 as EnterExitState
                val to = p2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // Returns true only when both states are PostExit and the captured scope's state
                // is no longer active. Every other combination returns false.
                return if (from != postExit || to != postExit || (value as ExitScope).state.isActive) false else matched
            }
            1 -> {
                onDrag(p1 as PointerInputChange, (p2 as OffsetValue).packedValue)
                return Unit
            }
            2 -> {
                val velocityX = (p1 as Number).toFloat()
                val velocityY = (p2 as Number).toFloat()
                val state = value as MotionDragState
                // The fling animation is launched in the state's own scope with both velocities.
                // true is returned at once, before the animation runs.
                state.coroutineScope().launch(block = FlingAnimation(state, velocityX, velocityY, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            3 -> {
                val size = (p1 as IntSize).packedValue
                val direction = p2 as LayoutDirection
                // Aligns a zero-size box inside the given size. For example, a centering alignment
                // in 100 by 40 yields an offset of (50, 20).
                val offset = (value as Alignment).align(0L, size, direction)
                return IntOffset(offset)
            }
            // Both arguments are cast, which throws on a wrong type, but neither is used. The
            // captured value is ignored and null is returned.
            4 -> {
                val scope = p1 as ItemScope
                (p2 as Number).toLong()
                ignoreValue(value)
                return null
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val impl = composer as ComposerImpl
                // The label is resolved inside a replaceable group. The two trace events are
                // nested, so they close in reverse order before the group ends.
                impl.startReplaceableGroup(-1451087197)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.TextItem.<anonymous> (ContextMenu.android.kt:98)")
                }
                val menuItems = value as TextContextMenuItems
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.text.TextContextMenuItems.resolvedString (ContextMenu.android.kt:89)")
                }
                // stringId is looked up through the composer's resources, so the label follows the
                // current configuration.
                val label = StringResourcesKt.stringResource(menuItems.stringId, impl)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                impl.end(false)
                return label
            }
            6 -> {
                onDrag(p1 as PointerInputChange, (p2 as OffsetValue).packedValue)
                return Unit
            }
            7 -> {
                val scope = p1 as ItemScope
                val items = (p2 as ItemsHolder).items
                val mapper = value as ItemMapper
                // Each item is mapped in order with the same scope, and the output list has the
                // same length as the input. An empty holder yields an empty list.
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                while (index < size) {
                    list.add(mapper.map(scope, items[index] as Item))
                    index++
                }
                return list
            }
            // Kinds 8, 9 and 10 ignore the snapshot argument and pass only the changed set to
            // onChanged.
            8 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                onChanged(set)
                return Unit
            }
            9 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                onChanged(set)
                return Unit
            }
            10 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                onChanged(set)
                return Unit
            }
            11 -> {
                // Used as a fold step. The accumulated modifier is chained with one element, and
                // composed elements are first expanded through the captured Composer with a
                // changed value of 0.
                val accumulated = p1 as Modifier
                var element: Modifier = p2 as Element
                // Composed elements are materialized before being chained
                if (element is ComposedModifier) {
                    val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                    val companion = Modifier.Companion
                    val composer = value as Composer
                    element = ComposeHelpers.materialize(composer, factory.invoke(companion, composer, 0))
                }
                return accumulated.then(element)
            }
            12 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                val canvas = p1 as Canvas
                val layer = p2 as GraphicsLayer
                val coordinator = value as NodeCoordinator
                // Drawing runs inside observeReads with onCommitAffectingLayer as the callback.
                // State read while drawing is therefore tracked, and a later change to it is
                // reported through that callback.
                if (coordinator.layoutNode.isAttached()) {
                    val snapshotObserver = (NodeOwners.requireOwner(coordinator.layoutNode) as Owner).snapshotObserver
                    snapshotObserver.observeReads(coordinator, NodeCoordinator.onCommitAffectingLayer, DrawTask(coordinator, canvas, layer, 6))
                    coordinator.lastLayerDrawingWasSkipped = false
                } else {
                    // A detached node draws nothing. lastLayerDrawingWasSkipped records this so it can be told
                    // apart from a completed draw.
                    coordinator.lastLayerDrawingWasSkipped = true
                }
                return Unit
            }
            14 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            15 -> {
                val first = p1 as RectF
                val second = p2 as RectF
                val predicate = value as TextInclusionStrategy
                val firstBounds = androidx.compose.ui.graphics.a_2.toComposeRect(first)
                val secondBounds = androidx.compose.ui.graphics.a_2.toComposeRect(second)
                val matches: Boolean
                when ((predicate as ModeTextInclusionStrategy).mode) {
                    // In mode 8 any overlap counts. Otherwise the first rectangle counts only if
                    // its center lies inside the second, so (0,0,10,10), whose center is (5,5),
                    // matches (4,4,20,20) but not (6,6,20,20).
                    8 -> matches = firstBounds.intersects(secondBounds)
                    else -> matches = secondBounds.contains(firstBounds.center())
                }
                return matches
            }
            16 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            17 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            18 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            19 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            20 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            21 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            22 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            23 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // Used as a disposable-effect body. A listener wrapping the metrics holder is
                // registered with the tracker.
                val scope = p1 as DisposableEffectScope
                val metricsHolder = p2 as PerformanceMetricsState.Holder
                val listener = JankStateListener(metricsHolder)
                val tracker: JankTracker = value as ScreenJankTracker
                tracker.listeners.add(listener)
                val states = tracker.stateStack
                // Report the currently tracked state to the new listener right away
                if (!states.isEmpty()) {
                    val last = states.last() as TrackedState
                    val current = last.current
                    // The top state of the stack is refreshed, but the listener receives the value
                    // captured before the refresh.
                    last.refresh()
                    listener.onStateChanged(tracker, current)
                }
                // The returned result carries the tracker and the new listener. An empty state
                // stack registers the listener without any initial report.
                return DisposableTask(12, tracker, listener)
            }
        }
    }
}
