/*
 * Captures four arguments of one composable call plus two int flag words, and replays that call
 * when invoked as a (Composer?, Int) function. Each constructor places values into the generic
 * slots subject, block, target and composable, and either fixes kind or takes it from the caller.
 * invoke switches on kind and casts each slot back to the parameter type of the chosen composable,
 * so a constructor and its matching branch must agree on which slot holds what. All state is
 * immutable fields set at construction.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

import profile.ProfileKt
import profile.ProfileState

import drawing.DrawingKt

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography

import app.feature.screens.StringResourcesKt

import account.Account

import image.ImageKt

import androidx.compose.ui.layout.ContentScale

import model.UserNewsResource as FeedItem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import androidx.compose.ui.Modifier

import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import scrollbar.ScrollbarState

import scrolling.ScrollInteraction
import scrolling.ScrollSource

import sg.telletia.gesturego.app.core.designsystem.component.scrollbar.ScrollbarKt

/**
 * Restart lambda that calls a composable again with its captured arguments; [kind] selects which one.
 */
public class FourValueRestartLambda
/**
 * Values are stored by slot, not by meaning. changed is the flag word that gets bit 0 set before
 * each call, while changedMask is passed through untouched as the last argument. Lambda(2)
 * declares the arity that matches Function2.
 */
public constructor(
    @JvmField public val subject: Any?,
    @JvmField public val block: Any?,
    @JvmField public val target: Any?,
    @JvmField public val composable: Any?,
    @JvmField public val changed: Int,
    @JvmField public val changedMask: Int,
    @JvmField public val kind: Int,
) :
    Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {

    // The last int only tells this overload apart; its value is not stored.
    public constructor(
        subject: Any?,
        block: Any?,
        composable: Any?,
        target: Any?,
        changed: Int,
        changedMask: Int,
        kind: Int,
        overloadMarker: Int,
    ) : this(subject, block, target, composable, changed, changedMask, kind)

    // Fixes no kind and puts the modifier into target. That fits kinds 1 and 2, whose branches
    // read block as Function0, target as Modifier and composable as Function2.
    public constructor(
        block: Function0<*>?,
        modifier: Modifier?,
        subject: Any?,
        composable: Function2<*, *, *>?,
        changed: Int,
        changedMask: Int,
        kind: Int,
    ) : this(subject, block, modifier, composable, changed, changedMask, kind)

    // Fixes kind 7. The ProfileState goes into block and the modifier into target, matching the
    // DrawingArea branch, which reads composable as Function1 and subject as Function3.
    public constructor(
        composable: Function1<*, *>?,
        subject: Function3<*, *, *, *>?,
        modifier: Modifier?,
        state: ProfileState?,
        changed: Int,
        changedMask: Int,
    ) : this(subject, state, modifier, composable, changed, changedMask, 7)

    // Only the composer comes from the call; every argument and both flag words come from the
    // fields. Each cast is to a nullable type, so a null slot passes through. A non-null value of
    // another type throws ClassCastException here, at call time, not when the object is built.
    override fun invoke(composer: Composer?, changed: Int) {
        // ORing 1 into the stored flags sets the lowest bit, which Compose reads as a forced call,
        // so the composable runs its body instead of skipping. For example, 0b0110 becomes 0b0111
        // before updateChangedFlags adjusts it.
        when (kind) {
            0 ->
                SessionControls.SessionMenu(
                    subject as PopupPositionProvider?,
                    block as Function0<*>?,
                    target as Modifier?,
                    composable as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            1 ->
                androidx.compose.foundation.lazy.layout.c_2.a(
                    block as Function0<*>?,
                    target as Modifier?,
                    subject as LazyLayoutPrefetchState?,
                    composable as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            2 ->
                BasicAlertDialog(
                    block as Function0<*>?,
                    target as Modifier?,
                    subject as DialogProperties?,
                    composable as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            3 ->
                MaterialTheme(
                    subject as ColorScheme?,
                    block as Shapes?,
                    target as Typography?,
                    composable as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            4 ->
                Popup(
                    subject as PopupPositionProvider?,
                    block as Function0<*>?,
                    target as PopupProperties?,
                    composable as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Subject is passed without a cast, so any value, null included, reaches RemoteImage
            // as its first argument; block must be a String or null.
            5 ->
                ImageKt.RemoteImage(
                    subject,
                    block as String?,
                    target as Modifier?,
                    composable as ContentScale?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Here composable, not target, is the third argument: the slots are passed in the
            // order subject, block, composable, target.
            6 ->
                ScrollbarKt.Scrollbar(
                    subject as ScrollSource?,
                    block as ScrollbarState?,
                    composable as ScrollInteraction?,
                    target as Modifier?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            7 ->
                DrawingKt.DrawingArea(
                    composable as Function1<*, *>?,
                    subject as Function3<*, *, *, *>?,
                    target as Modifier?,
                    block as ProfileState?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Kind 8 has no dedicated constructor. It is built through the primary or kind-taking
            // constructor, with the Account in subject, the ProfileState in block, the callback in
            // composable and a String in target. Any kind outside 0 to 8, negative ones included,
            // lands in FeedItemRow below.
            8 ->
                ProfileKt.ProfileCard(
                    subject as Account?,
                    block as ProfileState?,
                    composable as Function1<*, *>?,
                    target as String?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            else ->
                StringResourcesKt.FeedItemRow(
                    subject as FeedItem?,
                    block as Function3<*, *, *, *>?,
                    target as Modifier?,
                    composable as String?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
        }
    }
}
