/*
 * Packs the arguments of one of four composable calls into an object that can later be run as a
 * two-argument function. Each constructor sets kind and stores its arguments in the same untyped
 * fields, in the order the matching call expects them. The meaning of a field therefore depends on
 * kind. The typed invoke casts the fields back to the types that constructor accepted and forwards
 * them together with the composer. The two-argument invoke only unboxes the composer and the flag
 * number before calling it.
 */
package app.menu

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.SingleRowTopAppBar
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ignoreValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.PaddingValues

/**
 * Fields are assigned once in a constructor and never changed afterwards.
 */
class ComposeContentLambda : (Any?, Any?) -> Unit {
    /**
     * Chooses the branch in invoke. The constructors set 3, 2, 0 or 1, and any value other than 0,
     * 1 or 2 takes the search entry branch.
     */
    val kind: Int
    /**
     * The slot fields are untyped because each kind stores different types in them. For example,
     * primary holds a search entry for kind 3, CardColors for kind 2 and a Function2 for kinds 0
     * and 1.
     */
    val primary: Any?
    val secondary: Any?
    val enabled: Boolean
    /**
     * Typed as Function<*> so it can hold the Function0 of kinds 0, 2 and 3 as well as the
     * Function3 of kind 1.
     */
    val callback: Function<*>?
    val extra: Any?
    val slot: Any?
    val action: Any?
    val handler: Any?
    val modifier: m0.r_2?
    val changedFlags: Int
    val defaultFlags: Int

    /**
     * Builds kind 3, which invoke sends through its else branch to SearchMenuEntry. Every cast
     * there matches a parameter type given here.
     */
    constructor(
        primary: K7.SearchEntry?,
        secondary: C7.SearchListItem?,
        enabled: Boolean,
        callback: Function0<*>?,
        extra: Function1<*, *>?,
        slot: Function1<*, *>?,
        action: Function2<*, *, *>?,
        handler: Function1<*, *>?,
        modifier: m0.r_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        kind = 3
        this.primary = primary
        this.secondary = secondary
        this.enabled = enabled
        this.callback = callback
        this.extra = extra
        this.slot = slot
        this.action = action
        this.handler = handler
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        callback: Function0<*>?,
        modifier: m0.r_2?,
        enabled: Boolean,
        action: Shape?,
        primary: CardColors?,
        secondary: CardElevation?,
        extra: BorderStroke?,
        handler: y.n_2?,
        slot: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        // Kind 2 forwards to Card, with slot cast to Function3.
        kind = 2
        this.callback = callback
        this.modifier = modifier
        this.enabled = enabled
        this.action = action
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.handler = handler
        this.slot = slot
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The parameter order matches the DropdownMenuItem call in invoke argument for argument, so
     * each cast lines up with the type accepted here.
     */
    constructor(
        action: Function2<*, *, *>?,
        callback: Function0<*>?,
        modifier: m0.r_2?,
        primary: Function2<*, *, *>?,
        secondary: Function2<*, *, *>?,
        enabled: Boolean,
        extra: MenuItemColors?,
        slot: PaddingValues?,
        handler: y.n_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        // Kind 0 forwards to DropdownMenuItem, with action, primary and secondary cast to Function2.
        kind = 0
        this.action = action
        this.callback = callback
        this.modifier = modifier
        this.primary = primary
        this.secondary = secondary
        this.enabled = enabled
        this.extra = extra
        this.slot = slot
        this.handler = handler
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        modifier: m0.r_2?,
        action: Function2<*, *, *>?,
        secondary: T0.K_2?,
        enabled: Boolean,
        primary: Function2<*, *, *>?,
        callback: Function3<*, *, *, *>?,
        extra: WindowInsets?,
        slot: TopAppBarColors?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        // Kind 1 forwards to SingleRowTopAppBar.
        kind = 1
        this.modifier = modifier
        this.action = action
        this.secondary = secondary
        this.enabled = enabled
        this.primary = primary
        this.callback = callback
        this.extra = extra
        this.slot = slot
        // Kind 1 takes no handler argument, so handler stays null, and that null is what invoke
        // passes to ignoreValue.
        this.handler = null
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Forwards to the call chosen by kind. The casts depend on the types the matching constructor
     * stored. Every cast is to a nullable type, so a null field reaches the callee as null instead
     * of failing.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Every branch passes changedFlags with bit 0 set through updateChangedFlags, and passes
            // defaultFlags unchanged.
            0 -> DropdownMenuItem(
                action as Function2<*, *, *>?,
                callback as Function0<*>?,
                modifier,
                primary as Function2<*, *, *>?,
                secondary as Function2<*, *, *>?,
                enabled,
                extra as MenuItemColors?,
                slot as PaddingValues?,
                handler as y.n_2?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            1 -> {
                ignoreValue(handler)
                SingleRowTopAppBar(
                    modifier,
                    action as Function2<*, *, *>?,
                    secondary as T0.K_2?,
                    enabled,
                    primary as Function2<*, *, *>?,
                    callback as Function3<*, *, *, *>?,
                    extra as WindowInsets?,
                    slot as TopAppBarColors?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            2 -> Card(
                callback as Function0<*>?,
                modifier,
                enabled,
                action as Shape?,
                primary as CardColors?,
                secondary as CardElevation?,
                extra as BorderStroke?,
                handler as y.n_2?,
                slot as Function3<*, *, *, *>?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> I2.SearchMenuKt.SearchMenuEntry(
                primary as K7.SearchEntry?,
                secondary as C7.SearchListItem?,
                enabled,
                callback as Function0<*>?,
                extra as Function1<*, *>?,
                slot as Function1<*, *>?,
                action as Function2<*, *, *>?,
                handler as Function1<*, *>?,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }

    /**
     * p1 must be a Composer and p2 a Number, whatever the kind.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // All four branches do the same thing, so kind makes no difference at this level. A p1
        // that is not a Composer, or a p2 that is null or not a Number, makes the cast throw. A
        // fractional p2 is truncated by toInt, so 2.7 becomes 2.
        when (kind) {
            0 -> invoke(p1 as Composer, (p2 as Number).toInt())
            1 -> invoke(p1 as Composer, (p2 as Number).toInt())
            2 -> invoke(p1 as Composer, (p2 as Number).toInt())
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
    }
}
