/*
 * Captures up to three untyped arguments, a function, a Modifier and two flag words, then replays
 * one of seven composable calls when invoked with a Composer. Each dedicated constructor fixes
 * kind and routes its parameters into the generic subject, block, composable, action and modifier
 * fields; the first constructor takes kind from the caller. invoke switches on kind and casts each
 * field back to the type that branch's composable expects, so constructor and branch must agree on
 * the layout. modifier alone is typed and passed without a cast.
 */
package app.ui.compose

import androidx.compose.foundation.contextmenu.ContextMenuColors
import controls.ControlState

import material.TransitionsKt


import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import content.ContentSource

import androidx.compose.ui.window.PopupPositionProvider

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import scrollbar.ScrollbarState

import androidx.compose.animation.EnterTransition

import androidx.compose.animation.ExitTransition

import scrolling.ScrollInteraction
import scrolling.ScrollSource

import sg.telletia.gesturego.app.core.designsystem.component.scrollbar.ScrollbarKt

import androidx.compose.ui.Modifier

import widgets.WidgetsKt

/**
 * Restart lambda that calls a composable again with its captured arguments; [kind] selects which one.
 */
public class ModifierRestartLambda :
    Lambda<Unit>,
    Function2<Composer?, Int, Unit> {
    /**
     * Chooses the branch in invoke. Values 0 to 5 each have their own branch, and every other
     * value, negative included, runs LabeledPanel.
     */
    @JvmField public val kind: Int
    /**
     * subject, block and composable are untyped and cast in invoke. action is held as any function
     * type because kind 1 needs a Function3 there, while the other kinds use Function1.
     */
    @JvmField public val subject: Any?
    @JvmField public val block: Any?
    @JvmField public val modifier: Modifier?
    @JvmField public val composable: Any?
    @JvmField public val action: Function<*>?
    @JvmField public val changed: Int
    /**
     * Passed as the last argument unchanged; only changed gets its lowest bit set before the call.
     */
    @JvmField public val changedMask: Int

    /**
     * Takes kind from the caller, and it is the only way to build kinds 0 and 3. Because action is
     * declared Function1 here, kind 1, whose branch casts action to Function3, is built with its
     * own constructor instead.
     */
    public constructor(
        subject: Any?,
        block: Any?,
        modifier: Modifier?,
        composable: Any?,
        action: Function1<*, *>?,
        changed: Int,
        changedMask: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.subject = subject
        this.block = block
        this.modifier = modifier
        this.composable = composable
        this.action = action
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * Fixes kind 6, which invoke reaches through its else branch. The parameter order matches the
     * order LabeledPanel receives the arguments.
     */
    public constructor(
        subject: String?,
        action: Function1<*, *>?,
        composable: Function1<*, *>?,
        block: Function0<*>?,
        modifier: Modifier?,
        changed: Int,
        changedMask: Int,
    ) : super(2) {
        this.kind = 6
        this.subject = subject
        this.action = action
        this.composable = composable
        this.block = block
        this.modifier = modifier
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * Fixes kind 5; the ControlState is stored in composable and cast back in the ControlPanel
     * branch.
     */
    public constructor(
        block: Function0<*>?,
        subject: Function0<*>?,
        action: Function1<*, *>?,
        modifier: Modifier?,
        composable: ControlState?,
        changed: Int,
        changedMask: Int,
    ) : super(2) {
        this.kind = 5
        this.block = block
        this.subject = subject
        this.action = action
        this.modifier = modifier
        this.composable = composable
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * Fixes kind 2 for the AndroidView call. All four function arguments are Function1, matching
     * the casts in that branch.
     */
    public constructor(
        action: Function1<*, *>?,
        modifier: Modifier?,
        subject: Function1<*, *>?,
        block: Function1<*, *>?,
        composable: Function1<*, *>?,
        changed: Int,
        changedMask: Int,
    ) : super(2) {
        this.kind = 2
        this.action = action
        this.modifier = modifier
        this.subject = subject
        this.block = block
        this.composable = composable
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * Fixes kind 1. block holds the State<Any?> and action the Function3 content, both read back
     * by the AnimatedPane branch.
     */
    public constructor(
        subject: EnterTransition?,
        block: State<Any?>?,
        composable: ExitTransition?,
        modifier: Modifier?,
        action: Function3<*, *, *, *>?,
        changed: Int,
        changedMask: Int,
    ) : super(2) {
        this.kind = 1
        this.subject = subject
        this.block = block
        this.composable = composable
        this.modifier = modifier
        this.action = action
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * Fixes kind 4. The callback goes into action and the modifier comes last, the order
     * ScrollbarWithCallback takes.
     */
    public constructor(
        subject: ScrollSource?,
        block: ScrollbarState?,
        composable: ScrollInteraction?,
        action: Function1<*, *>?,
        modifier: Modifier?,
        changed: Int,
        changedMask: Int,
    ) : super(2) {
        this.kind = 4
        this.subject = subject
        this.block = block
        this.composable = composable
        this.action = action
        this.modifier = modifier
        this.changed = changed
        this.changedMask = changedMask
    }

    /**
     * Only the composer comes from the call; every argument and both flag words come from the
     * fields. ORing 1 into changed sets the bit Compose reads as a forced call, so 0b100 becomes
     * 0b101 before updateChangedFlags adjusts it. A null field passes every nullable cast, while a
     * field of another type throws ClassCastException here.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // subject must hold a PopupPositionProvider and composable a ContextMenuColors, since
            // the kind-taking constructor accepts both as untyped values.
            0 ->
                SessionControls.SessionCloseMenu(
                    subject as PopupPositionProvider?,
                    block as Function0<*>?,
                    modifier,
                    composable as ContextMenuColors?,
                    action as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            1 ->
                TransitionsKt.AnimatedPane(
                    subject as EnterTransition?,
                    block as State<Any?>?,
                    composable as ExitTransition?,
                    modifier,
                    action as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            2 ->
                androidx.compose.ui.viewinterop.AndroidView(
                    action as Function1<*, *>?,
                    modifier,
                    subject as Function1<*, *>?,
                    block as Function1<*, *>?,
                    composable as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            3 ->
                androidx.lifecycle.d0_2.b(
                    subject as ContentSource?,
                    block as String?,
                    modifier,
                    composable as String?,
                    action as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            4 ->
                ScrollbarKt.ScrollbarWithCallback(
                    subject as ScrollSource?,
                    block as ScrollbarState?,
                    composable as ScrollInteraction?,
                    action as Function1<*, *>?,
                    modifier,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // block and subject are both Function0 and are passed block first, the same order as
            // the kind 5 constructor, so swapping them still compiles but exchanges the two
            // callbacks.
            5 ->
                WidgetsKt.ControlPanel(
                    block as Function0<*>?,
                    subject as Function0<*>?,
                    action as Function1<*, *>?,
                    modifier,
                    composable as ControlState?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            else ->
                WidgetsKt.LabeledPanel(
                    subject as String?,
                    action as Function1<*, *>?,
                    composable as Function1<*, *>?,
                    block as Function0<*>?,
                    modifier,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
        }
    }
}
