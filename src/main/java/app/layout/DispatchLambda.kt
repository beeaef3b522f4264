/*
 * Packs many unrelated callbacks into one class: the integer kind picks a branch, and the two
 * untyped captures are cast to whatever that branch needs, so a kind paired with captures of the
 * wrong types fails at the cast. invoke is the entry point. It sends kinds 5 and 13 to handleEvent
 * and kinds 19 and 20 to resolveDescriptor, and every kind it does not list falls through to
 * runEffect, after which it returns Unit. The branches build lazy list and grid item providers,
 * annotate link text, place text handles, tear down views and listeners, report accessibility
 * scrolls, form datastore paths and build JSON name maps. The object holds only its three
 * read-only constructor values.
 */
package app.layout

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextAnnotatorScope
import I0.h0_2
import I0.i0_2
import K0.C0_2
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import K0.X_2
import androidx.compose.foundation.text.selection.HandleWhenMappings
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import android.content.BroadcastReceiver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.serialization.DescriptorAnnotationsBlock
import app.serialization.EnumDescriptor
import app.serialization.EnumSerializer
import app.sync.NewsItem
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ignoreValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import java.io.File
import json.JsonNamesMap
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.text.input.TextFieldValue

/** Zero-argument lambda shared by several call sites; [kind] selects the body. */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Kind 19 reuses serializer.overriddenDescriptor when it is set; otherwise it builds an enum descriptor with one
     * element per constant name, in array order.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun resolveDescriptor(): SerialDescriptor {
        when (kind) {
            19 -> {
                val serializer = first as EnumSerializer
                var descriptor = serializer.overriddenDescriptor
                // The enum descriptor is rebuilt on every call while overriddenDescriptor stays
                // null; nothing here stores it back into the serializer.
                if (descriptor == null) {
                    val serialName = second as String
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        // Each constant name becomes one element, passed with false, so constants
                        // A and B give element 0 named A and element 1 named B.
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            else -> {
                // Every kind other than 19 lands here, including 20 from invoke: first is the
                // serial name, the kind is OBJECT, and the builder block wraps the EnumSerializer
                // held in second.
                return buildSerialDescriptor(first as String, StructureKind.OBJECT, builder = DescriptorAnnotationsBlock(second as EnumSerializer, 0))
            }
        }
    }

    /**
     * Handles the kinds that produce no value. invoke calls it for every kind it does not handle
     * itself and then returns Unit, and kinds with no branch here reach the final else.
     */
    fun runEffect() {
        when (kind) {
            // Kind 3 copies the incoming text field value into the state holder.
            3 -> {
                val value = first as TextFieldValue
                val selection = value.selection
                val state = second as MutableState<Any?>
                // State is written only when the selection or composition differs, so an equal value is
                // never stored.
                if (!T0.J_2.equals(selection, (state.value as TextFieldValue).selection) || value.composition != (state.value as TextFieldValue).composition) {
                    state.value = value
                }
            }
            // Kind 7 closes the composer's reader and writer, passing null for both remaining
            // arguments; second is only cast.
            7 -> {
                val composer = first as ComposerImpl
                second as CompositionContext
                ComposerImpl.closeReaderAndWriter(composer, null, null)
            }
            // Kind 8 records a write of every element held in the set on the composition.
            8 -> {
                val set: ScatterSet<*> = first as MutableScatterSet<*>
                val composition = second as ControlledComposition
                val elements = set.elements
                val metadata = set.metadata
                // lastIndex is metadata.size - 2, so metadata of size 3 reads words 0 and 1, and
                // metadata shorter than two words records nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walk the occupied slots of the set, eight per metadata word
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For i below lastIndex, i - lastIndex is negative, its inv() is
                            // non-negative and ushr 31 gives 0, so count is 8. At i == lastIndex,
                            // 0.inv() is -1, ushr 31 gives 1, and count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks an occupied slot; shifting the word
                                // right by 8 brings the next slot's byte down.
                                if ((slot and 0xffL) < 128L) {
                                    // i shl 3 is i times 8, so word 2, slot 5 reads element 21.
                                    val element = elements[(i shl 3) + j]
                                    (composition as CompositionImpl).recordWriteOf(element)
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 occurs only at lastIndex, so returning here ends the
                            // walk after the last word.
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
            }
            9 -> {
                (first as q0.c_2).J.n(second as q0.d_2)
            }
            11 -> {
                val layoutDelegate = first as LayoutNodeLayoutDelegate
                // The placement scope comes from the coordinator that wraps the outer coordinator
                // when there is one; otherwise it comes from the owner view.
                val scope: h0_2 = layoutDelegate.getOuterCoordinator().wrappedBy?.placementScope ?: (layoutDelegate.layoutNode.requireOwner() as AndroidComposeView).placementScope
                val measurePassDelegate = second as MeasurePassDelegate
                val layerBlock = measurePassDelegate.placeOuterCoordinatorLayerBlock
                val layer = measurePassDelegate.placeOuterCoordinatorLayer
                // An explicit layer wins over layerBlock; with neither, placeAt is called with null.
                // Each branch calls h0_2.handleMotionFrameOfReferencePlacement before placing.
                if (layer != null) {
                    val placeable = layoutDelegate.getOuterCoordinator()
                    val position = measurePassDelegate.placeOuterCoordinatorPosition
                    val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
                    h0_2.handleMotionFrameOfReferencePlacement(scope, placeable)
                    // placeAt gets the stored position combined with the coordinator's
                    // apparentToRealOffset, plus the stored zIndex. The three branches differ only
                    // in the last argument: the layer, null or layerBlock.
                    placeable.placeAt(f1.h_2.plus(position, placeable.apparentToRealOffset), zIndex, layer)
                } else if (layerBlock == null) {
                    val placeable: i0_2 = layoutDelegate.getOuterCoordinator()
                    val position = measurePassDelegate.placeOuterCoordinatorPosition
                    val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
                    h0_2.handleMotionFrameOfReferencePlacement(scope, placeable)
                    placeable.placeAt(f1.h_2.plus(position, placeable.apparentToRealOffset), zIndex, null)
                } else {
                    val placeable: i0_2 = layoutDelegate.getOuterCoordinator()
                    val position = measurePassDelegate.placeOuterCoordinatorPosition
                    val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
                    h0_2.handleMotionFrameOfReferencePlacement(scope, placeable)
                    placeable.placeAt(f1.h_2.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock)
                }
            }
            12 -> {
                // The callback is read from first on every run, and nothing is invoked when it is
                // null.
                val callback = (first as C0_2).t.o()
                if (callback != null) {
                    val coordinator = second as NodeCoordinator
                    callback.invoke(X_2(coordinator))
                }
            }
            14 -> {
                // Kind 14 detaches an Android view holder from the views handler and drops both
                // map entries that tie it to its layout node.
                val view = first as AndroidComposeView
                val group: ViewGroup = view.`getAndroidViewsHandler$ui_release`()
                val holder: View = second as AndroidViewHolder
                // removeViewInLayout detaches the holder without requesting a new layout pass.
                group.removeViewInLayout(holder)
                val layoutNodeToHolder: HashMap<LayoutNode, AndroidViewHolder> =
                    view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                // The layout node returned by removing the holder's entry is then used as the key
                // into the reverse map, so both directions lose the pair.
                val layoutNode = view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the holder's
                // accessibility importance.
                holder.setImportantForAccessibility(0)
            }
            15 -> {
                // Kind 15 compares the current scroll values with those stored at the previous run
                // and reports movement to the accessibility delegate.
                val scrollObservationScope = first as ScrollObservationScope
                val horizontal = scrollObservationScope.horizontalScrollAxisRange
                val vertical = scrollObservationScope.verticalScrollAxisRange
                val oldX = scrollObservationScope.oldXValue
                val oldY = scrollObservationScope.oldYValue
                // An axis without a range or without a stored old value counts as unmoved. With an
                // old X of 10 and a current value of 25, deltaX is 15.
                val deltaX = if (horizontal != null && oldX != null) {
                    (horizontal.value.invoke() as Number).toFloat() - oldX
                } else {
                    0f
                }
                val deltaY = if (vertical != null && oldY != null) {
                    (vertical.value.invoke() as Number).toFloat() - oldY
                } else {
                    0f
                }
                // Nothing is reported unless at least one axis moved; in either case the stored
                // old values are refreshed afterwards.
                if (deltaX != 0f || deltaY != 0f) {
                    val delegate = second as AndroidComposeViewAccessibilityDelegateCompat
                    val virtualId = delegate.semanticsNodeIdToAccessibilityVirtualNodeId(scrollObservationScope.semanticsNodeId)
                    val focused = delegate.getCurrentSemanticsNodes().get(delegate.focusedVirtualViewId) as SemanticsNodeWithAdjustedBounds?
                    if (focused != null) {
                        // The focused node's screen bounds are refreshed before the view is
                        // invalidated, and an IllegalStateException thrown while doing so is
                        // swallowed.
                        try {
                            val node = delegate.currentlyFocusedANI
                            if (node != null) {
                                val rect: Rect = delegate.boundsInScreen(focused)
                                node.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // ignored
                        }
                    }
                    delegate.view.invalidate()
                    val info = delegate.getCurrentSemanticsNodes().get(virtualId) as SemanticsNodeWithAdjustedBounds?
                    if (info != null) {
                        val semanticsNode = info.semanticsNode
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    // Pending scroll ranges are keyed by the scrolled node's
                                    // virtual id. They are recorded only when that node and its
                                    // layout node exist, and a subtree change is then notified.
                                    delegate.pendingHorizontalScrollEvents.set(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.pendingVerticalScrollEvents.set(virtualId, vertical)
                                }
                                delegate.notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode)
                            }
                        }
                    }
                }
                // Old values are stored on every run, even when both deltas are zero, so the next
                // run measures from the current position.
                if (horizontal != null) {
                    scrollObservationScope.oldXValue = horizontal.value.invoke() as Float
                }
                if (vertical != null) {
                    scrollObservationScope.oldYValue = vertical.value.invoke() as Float
                }
            }
            // Kind 17 pops the navigator back to the entry in second without saving its state.
            17 -> {
                (first as ComposeNavigator).popBackStack(second as NavBackStackEntry, false)
            }
            18 -> {
                // Kind 18 removes a constraint listener from the tracker held by first.
                val tracker = (first as work.constraints.TrackerOwner).tracker
                val listener = second as work.constraints.ConstraintListener
                synchronized(tracker.lock) {
                    // tracker.stopTracking() runs only when this removal actually took the listener
                    // out and left the set empty; it is done under the tracker.lock lock.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            // Kind 23 unregisters the network callback in second from the connectivity manager.
            23 -> {
                (first as ConnectivityManager).unregisterNetworkCallback(second as ConnectivityManager.NetworkCallback)
            }
            // Kind 24 unregisters the broadcast receiver in second from the monitor's context.
            24 -> {
                (first as monitor.TimeZoneMonitor).context.unregisterReceiver(second as BroadcastReceiver)
            }
            25 -> {
                // Toggles the bookmark: the item's id is passed with false when it is bookmarked
                // and with true when it is not.
                val callback = first as Function2<Any?, Any?, Any?>
                val item = second as model.UserNewsResource
                callback.invoke(item.id, !item.isBookmarked)
            }
            // Kind 26 hands only the topic id of the news item to the callback.
            26 -> {
                (first as Function1<Any?, Any?>).invoke((second as NewsItem).topic.id)
            }
            27 -> {
                (first as Function1<Any?, Any?>).invoke(second as model.UserNewsResource)
            }
            // Kind 28 empties the list state before focus is cleared.
            28 -> {
                (second as MutableState<Any?>).value = emptyList<Any?>()
                (first as FocusManager).clearFocus()
            }
            else -> {
                // Any kind that runEffect does not list, for example 10, runs performAction for
                // the item in second with the context in first and true.
                app.shortcuts.performAction(first as Context, second as model.UserNewsResource, true)
            }
        }
    }

    /**
     * Returns a value for the kinds that produce one. Every other kind runs runEffect and yields
     * Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 build a fresh item provider on each call. It uses the current
                // interval content and a key map created from the nearest-range state's current
                // range.
                val value = (first as State<Any?>).value as LazyGridIntervalContent
                val state = second as LazyGridState
                val keyIndexMap = NearestRangeKeyIndexMap(state.scrollPosition.nearestRangeState.value as IntRange, value)
                return LazyGridItemProviderImpl(state, value, keyIndexMap)
            }
            1 -> {
                val value = (first as State<Any?>).value as LazyListIntervalContent
                val state = second as LazyListState
                val keyIndexMap = NearestRangeKeyIndexMap(state.scrollPosition.nearestRangeState.value as IntRange, value)
                return LazyListItemProviderImpl(state, value, keyIndexMap)
            }
            2 -> {
                // A non-null rect is returned as given; otherwise a value is computed only when
                // coordinates are attached, else null.
                val rect = first as androidx.compose.ui.geometry.Rect?
                if (rect != null) {
                    return rect
                }
                val coordinates = second as LayoutCoordinates
                // An attached node yields a rect from the origin spanning its size; a size of 100
                // by 40 gives 0,0 to 100,40.
                return if (coordinates.isAttached) coordinates.size.toSize().toRect() else null
            }
            4 -> {
                val linkScope = first as TextLinkScope?
                if (linkScope != null) {
                    // With no annotators, the cached linkScope.text is kept. Otherwise the text is
                    // rebuilt from initialText, with the annotators run in list order on one
                    // builder, and the result is stored back into linkScope.text.
                    val annotators = linkScope.annotators
                    val text: AnnotatedString?
                    if (annotators.isEmpty()) {
                        text = linkScope.text
                    } else {
                        val builder = AnnotatedString.Builder()
                        builder.append(linkScope.initialText)
                        val annotatorScope = TextAnnotatorScope(builder)
                        val size = annotators.size
                        for (i in 0 until size) {
                            (annotators[i] as Function1<Any?, Any?>).invoke(annotatorScope)
                        }
                        text = builder.toAnnotatedString()
                    }
                    linkScope.text = text
                    if (text != null) {
                        return text
                    }
                }
                // Reached when linkScope is null or the resulting text is null.
                return second as AnnotatedString?
            }
            5 -> {
                // Kinds 5 and 13 both delegate to handleEvent, which tells them apart by kind.
                return handleEvent()
            }
            6 -> {
                val manager = first as L.X_2
                val size = ((second as MutableState<Any?>).value as f1.j_2).packedValue
                // When manager.i() returns null, the result wraps Offset.Unspecified.
                val position = manager.i()
                // Packed offset with NaN coordinates
                var offset = Offset.Unspecified.packedValue
                if (position != null) {
                    var text: AnnotatedString? = null
                    val layoutState = manager.d
                    if (layoutState != null) {
                        val textDelegate = layoutState.textDelegate
                        if (textDelegate != null) {
                            text = textDelegate.text
                        }
                    }
                    // Absent or empty text also leaves the offset unspecified, as does a missing
                    // layout result or a handle with no mapping.
                    if (text != null && text.text.length != 0) {
                        val handle = manager.p.value as Handle?
                        val mapping = if (handle == null) -1 else HandleWhenMappings.`$EnumSwitchMapping$0`[handle.ordinal]
                        if (mapping != -1) {
                            // Mappings 1 and 2 take the high 32 bits of l().selection, mapping 3 the low
                            // 32; e.g. 0x0000000500000009 gives 5 or 9. Any other mapping throws.
                            val rawOffset: Long = if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                manager.l().selection and 0xffffffffL
                            } else {
                                manager.l().selection shr 32
                            }
                            val offsetInText = rawOffset.toInt()
                            val layoutResult = manager.d?.layoutResult
                            if (layoutResult != null) {
                                val annotated = manager.d?.textDelegate?.text
                                if (annotated != null) {
                                    // The offset is mapped through originalToTransformed and then
                                    // clamped to the text length, so 12 in a 10-character text
                                    // becomes 10.
                                    val transformed = manager.b.originalToTransformed(offsetInText).coerceIn(0, annotated.text.length)
                                    val x = s0.c_2.getX(layoutResult.translateDecorationToInnerCoordinates(position.packedValue))
                                    val textLayout = layoutResult.value
                                    val line = textLayout.getLineForOffset(transformed)
                                    val lineLeft = textLayout.getLineLeft(line)
                                    val lineRight = textLayout.getLineRight(line)
                                    // x is clamped into the line's horizontal extent; min and max
                                    // keep this correct whichever of lineLeft and lineRight is
                                    // larger.
                                    val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // The offset is set only when the packed size equals 0, or
                                    // when x lies within half the high 32 bits of size from
                                    // clampedX. With those bits at 40, an x of 130 and a clampedX
                                    // of 100 differ by 30, which exceeds 20, so the offset stays
                                    // unspecified.
                                    if (f1.j_2.equals(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                        val paragraph = textLayout.multiParagraph
                                        val top = paragraph.getLineTop(line)
                                        // y is the midpoint between paragraph.getLineTop(line) and
                                        // paragraph.getLineBottom(line).
                                        offset = Offset(clampedX, (paragraph.getLineBottom(line) - top) / 2 + top).packedValue
                                    }
                                }
                            }
                        }
                    }
                }
                return s0.c_2(offset)
            }
            13 -> {
                return handleEvent()
            }
            16 -> {
                // Kind 16 returns the datastore file under the app's files directory: a delegate
                // named settings gives datastore/settings.preferences_pb.
                val context = first as Context
                val name = (second as androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate).name
                val fileName = name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            19 -> {
                // Kind 19 reuses or builds an enum descriptor.
                return resolveDescriptor()
            }
            // Kind 20 reaches the else branch of resolveDescriptor and builds an OBJECT
            // descriptor.
            20 -> {
                return resolveDescriptor()
            }
            21 -> {
                // Kind 21 builds a map from alternative JSON names to element indices, in element
                // order.
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val map = LinkedHashMap<String, Int>()
                // Names are lowercased only when json.configuration.decodeEnumsCaseInsensitive is
                // set and the descriptor kind is SerialKind.ENUM.
                val useLowercase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                JsonNamesMap.namingStrategy(descriptor, json)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            matching.add(annotation)
                        }
                    }
                    // Aliases are used only when exactly one JsonNames annotation is present; none or
                    // several are ignored.
                    val jsonNames = (if (matching.size == 1) matching[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        val aliases = jsonNames.names
                        if (aliases != null) {
                            for (alias in aliases) {
                                val key = if (useLowercase) alias.lowercase() else alias
                                // Every alias goes through JsonNamesMap.putOrThrow with its
                                // element's index i.
                                JsonNamesMap.putOrThrow(map, descriptor, key, i)
                            }
                        }
                    }
                    // Element names are added only in the lowercase case: element 2 named Red,
                    // under case-insensitive enum decoding, adds red to 2.
                    val elementName = if (useLowercase) descriptor.getElementName(i).lowercase() else null
                    if (elementName != null) {
                        JsonNamesMap.putOrThrow(map, descriptor, elementName, i)
                    }
                }
                // An empty result returns the shared emptyMap() rather than the built map.
                return if (map.isEmpty()) emptyMap<Any?, Any?>() else map
            }
            22 -> {
                val descriptor = first as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.getElementName(0)
                    ignoreValue(second)
                    throw NullPointerException()
                }
                return names
            }
            else -> {
                // Every remaining kind runs as a side effect.
                runEffect()
                return Unit
            }
        }
    }

    /**
     * Kind 5 runs the IME action from the options through the keyboard action runner and returns
     * true. Every other kind dispatches the key event to the view and returns its result; invoke
     * calls this only for kinds 5 and 13.
     */
    fun handleEvent(): Boolean {
        return when (kind) {
            5 -> {
                val keyboardActionRunner = (first as LegacyTextFieldState).keyboardActionRunner
                val imeAction = (second as ImeOptions).imeAction
                keyboardActionRunner.runAction(ImeAction(imeAction))
                true
            }
            else -> AndroidComposeView.dispatchKeyEvent(first as AndroidComposeView, second as KeyEvent)
        }
    }
}
