/*
 * Replays one of eighteen composable branches from three captured arguments and two int words when
 * invoked with a Composer. Constructors place values into subject, target and block and either fix
 * kind or take it from the caller. invoke switches on kind and casts each slot to what that
 * composable expects. For most kinds changed is the flag word that gets the force bit and
 * changedMask trails as the last argument, but kinds 1 and 2 swap these roles.
 */
package app.ui.compose

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

import app.feature.foryou.ShownTopics

import navbar.BottomBarSection
import navbar.NavBarState

import app.assistant.AssistantViewModel

import androidx.compose.material3.TopAppBarColors
import app.menu.TransactionRunner

import app.feature.screens.FlowUtils
import app.feature.screens.AsyncUtils
import app.feature.screens.ScreensKt
import app.feature.screens.StringResourcesKt
import androidx.compose.ui.window.Dialog

import feed.FeedScreenKt

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import model.UserNewsResource as FeedItem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import search.SearchSections

import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

import style.ContentStyle

import androidx.compose.ui.Modifier

import widgets.WidgetsKt

import androidx.compose.ui.window.DialogProperties

/**
 * Restart lambda that calls a composable again with its captured arguments; [kind] selects which one.
 */
public class ThreeValueRestartLambda
/**
 * The primary order is flags first: changed, changedMask, kind, then subject, target and block.
 * This differs from every secondary constructor, so positional calls must follow it exactly. Kinds
 * 7, 12, 15 and 16 have a non-Modifier target and no dedicated constructor, so they are built only
 * here.
 */
public constructor(
    @JvmField public val changed: Int,
    @JvmField public val changedMask: Int,
    @JvmField public val kind: Int,
    @JvmField public val subject: Any?,
    @JvmField public val target: Any?,
    @JvmField public val block: Any?,
) :
    Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {

    // Fixes kind 1. For this kind the int named changed is forwarded as a plain argument, and
    // changedMask is the flag word that gets bit 0 set.
    public constructor(
        provider: LazyLayoutItemProvider?,
        target: Any?,
        changed: Int,
        block: Any?,
        changedMask: Int,
    ) : this(changed, changedMask, 1, provider, target, block)

    // Fixes kind 2. The list is stored as target and cast back to LazyLayoutPinnedItemList in
    // invoke.
    public constructor(
        subject: Any?,
        changed: Int,
        pinnedItemList: LazyLayoutPinnedItemList?,
        block: Function2<*, *, *>?,
        changedMask: Int,
    ) : this(changed, changedMask, 2, subject, pinnedItemList, block)

    // Takes kind from the caller and stores the modifier as target. It suits kinds whose branch
    // casts target to Modifier: 0, 3 to 6, 8 to 11, 13, 14 and the else kinds. Example: kind 11
    // with subject "abc", a Function1 block and a modifier calls InputField("abc", block,
    // modifier, ...).
    public constructor(
        subject: Any?,
        block: Function<*>?,
        modifier: Modifier?,
        changed: Int,
        changedMask: Int,
        kind: Int,
    ) : this(changed, changedMask, kind, subject, modifier, block)

    // Fixes kind 9 and keeps the AsyncContent argument order: modifier, block, subject. Both
    // functions are Function3, so exchanging them still compiles but changes which function lands
    // in each position.
    public constructor(
        modifier: Modifier?,
        block: Function3<*, *, *, *>?,
        subject: Function3<*, *, *, *>?,
        changed: Int,
        changedMask: Int,
    ) : this(changed, changedMask, 9, subject, modifier, block)

    // Fixes kind 8. The ContentStyle goes into subject and is passed to FlowSection after the
    // modifier.
    public constructor(
        modifier: Modifier?,
        style: ContentStyle?,
        block: Function2<*, *, *>?,
        changed: Int,
        changedMask: Int,
    ) : this(changed, changedMask, 8, style, modifier, block)

    // Only the composer comes from the call; the arguments and flag words are the stored fields.
    // ORing 1 into the flag word sets the bit Compose reads as a forced call, so the composable
    // runs instead of skipping. Null fields pass the nullable casts, while a field of another type
    // throws ClassCastException here.
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 ->
                SessionControls.SessionCloseAction(
                    subject as ContextMenuColors?,
                    target as Modifier?,
                    block as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Here the second int is the composer's changed mask and the first a plain argument.
            1 ->
                androidx.compose.foundation.lazy.layout.c_2.d(
                    subject as LazyLayoutItemProvider?,
                    target,
                    this.changed,
                    block,
                    composer,
                    updateChangedFlags(changedMask or 1),
                )
            // Same role swap as kind 1: this.changed is forwarded as a plain int after subject,
            // and changedMask with bit 0 set becomes the flag word. No trailing mask argument
            // follows.
            2 ->
                androidx.compose.foundation.lazy.layout.c_2.b(
                    subject,
                    this.changed,
                    target as LazyLayoutPinnedItemList?,
                    block as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(changedMask or 1),
                )
            3 ->
                FeedScreenKt.FeedTopBar(
                    subject as TopAppBarColors?,
                    target as Modifier?,
                    block as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            4 ->
                FeedScreenKt.TransactionBar(
                    subject as TransactionRunner?,
                    target as Modifier?,
                    block as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            5 ->
                BottomBarSection.BottomBar(
                    subject as NavBarState?,
                    target as Modifier?,
                    block as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Kind 6 calls the three-argument AndroidView with subject and block as Function1,
            // unlike the five-function form in ModifierRestartLambda.
            6 ->
                androidx.compose.ui.viewinterop.AndroidView(
                    subject as Function1<*, *>?,
                    target as Modifier?,
                    block as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Dialog's target is DialogProperties, not Modifier, so this kind is built only
            // through the primary constructor.
            7 ->
                Dialog(
                    subject as Function0<*>?,
                    target as DialogProperties?,
                    block as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            8 ->
                FlowUtils.FlowSection(
                    target as Modifier?,
                    subject as ContentStyle?,
                    block as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            9 ->
                AsyncUtils.AsyncContent(
                    target as Modifier?,
                    block as Function3<*, *, *, *>?,
                    subject as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            10 ->
                ScreensKt.ChoiceList(
                    subject as List<*>?,
                    block as Function1<*, *>?,
                    target as Modifier?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            11 ->
                ScreensKt.InputField(
                    subject as String?,
                    block as Function1<*, *>?,
                    target as Modifier?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Kind 12 stores a Function2 in target and a Function0 in block. With no Modifier
            // slot, it also needs the primary constructor.
            12 ->
                WidgetsKt.OptionsPanel(
                    subject as List<*>?,
                    target as Function2<*, *, *>?,
                    block as Function0<*>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // The view model travels in block. A null block passes the cast and reaches ForYouFeed
            // as null.
            13 ->
                FeedScreenKt.ForYouFeed(
                    subject as Function1<*, *>?,
                    target as Modifier?,
                    block as ForYouViewModel?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            14 ->
                FeedScreenKt.TopicsRow(
                    subject as ShownTopics?,
                    block as Function2<*, *, *>?,
                    target as Modifier?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            15 ->
                StringResourcesKt.AssistantPanel(
                    subject as Function0<*>?,
                    target as AssistantViewModel?,
                    block as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            // Kind 16 is the last numbered branch. Any other kind, including negative values and
            // 17 upward, runs FeedItemCard below, with subject cast to the aliased FeedItem type.
            16 ->
                SearchSections.ResultsSection(
                    subject as String?,
                    target as List<*>?,
                    block as Function0<*>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
            else ->
                FeedScreenKt.FeedItemCard(
                    subject as FeedItem?,
                    target as Modifier?,
                    block as Function1<*, *>?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    changedMask,
                )
        }
    }
}
