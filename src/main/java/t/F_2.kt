/*
 * Stores the arguments of one call to AnimatedVisibility, ContextMenuArea, ContextMenuItem or
 * IconButton, and makes that call each time it is invoked with a Composer. Each constructor fixes
 * kind and spreads its parameters over the shared untyped fields content, state, label and block,
 * taking them in the same order that render passes them on. render then casts them back by kind.
 * Which field holds what depends on the kind: state is an ExitTransition for kind 0, the action
 * function for kinds 1 and 2, and IconButtonColors for kind 3. All fields are set once, so every
 * invocation repeats the same call.
 */
package t

import androidx.compose.material3.IconButtonColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.contextmenu.ContextMenuArea
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class F_2 : (Any?, Any?) -> Any? {
    /**
     * Only the constructors set kind, to 0 through 3; render sends every value other than 0, 1 and
     * 2 to IconButton.
     */
    private val kind: Int

    private val state: Any?

    private val label: Any?

    private val block: Any?

    private val modifier: m0.r_2

    private val content: Any?

    private val enabled: Boolean

    private val changed: Int

    /**
     * Passed on unchanged as the last argument of every call.
     */
    private val changedFlags: Int

    /**
     * Each constructor stores exactly the types that render casts to for its kind, so these casts
     * succeed for any instance built through them.
     */
    private fun render(
        composer: Composer,
        changedFromCaller: Int,
    ) {
        // Every branch passes changed with bit 0 set through updateChangedFlags and changedFlags as stored;
        // changedFromCaller is not used.
        when (kind) {
            // See [AnimatedVisibility]
            0 -> AnimatedVisibility(enabled, modifier, content as EnterTransition, state as ExitTransition, label as String, (block as Function3<*, *, *, *>), composer, updateChangedFlags(changed or 1), changedFlags)
            // See [ContextMenuArea]
            1 -> ContextMenuArea(content as ContextMenuState, state as Function0<*>, label as Function1<*, *>, modifier, enabled, block as Function2<*, *, *>, composer, updateChangedFlags(changed or 1), changedFlags)
            // See [ContextMenuItem]
            2 -> ContextMenuItem(label as String, enabled, (content as ContextMenuColors), modifier, (block as Function3<*, *, *, *>), state as Function0<*>, composer, updateChangedFlags(changed or 1), changedFlags)
            // See [IconButton]
            else -> IconButton(
                content as Function0<*>,
                modifier,
                enabled,
                state as IconButtonColors,
                label as y.n_2,
                block as Function2<*, *, *>,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )
        }
    }

    /**
     * Returns Unit as Any? so the class fits the two-argument function type it implements.
     */
    override fun invoke(
        composer: Any?,
        changedFromCaller: Any?,
    ): Any? {
        // A composer that isn't a Composer, or a flag that isn't a Number, throws on the cast.
        render(composer as Composer, (changedFromCaller as Number).toInt())
        return Unit
    }

    constructor(
        content: Function0<*>,
        modifier: m0.r_2,
        enabled: Boolean,
        state: IconButtonColors,
        label: y.n_2,
        block: Function2<*, *, *>,
        changed: Int,
        changedFlags: Int,
    ) {
        // Kind 3 keeps content as a Function0, state as IconButtonColors and label as y.n_2.
        this.kind = 3
        this.content = content
        this.modifier = modifier
        this.enabled = enabled
        this.state = state
        this.label = label
        this.block = block
        this.changed = changed
        this.changedFlags = changedFlags
    }

    /**
     * Kind 1 keeps the ContextMenuState in content, onAction in state and onValue in label.
     */
    constructor(
        scope: ContextMenuState,
        onAction: Function0<*>,
        onValue: Function1<*, *>,
        modifier: m0.r_2,
        enabled: Boolean,
        block: Function2<*, *, *>,
        changed: Int,
        changedFlags: Int,
    ) {
        this.kind = 1
        content = scope
        state = onAction
        label = onValue
        this.modifier = modifier
        this.enabled = enabled
        this.block = block
        this.changed = changed
        this.changedFlags = changedFlags
    }

    /**
     * Kind 0 keeps the EnterTransition in content, the ExitTransition in state and text in label.
     */
    constructor(
        enabled: Boolean,
        modifier: m0.r_2,
        content: EnterTransition,
        state: ExitTransition,
        text: String,
        block: Function3<*, *, *, *>,
        changed: Int,
        changedFlags: Int,
    ) {
        this.kind = 0
        this.enabled = enabled
        this.modifier = modifier
        this.content = content
        this.state = state
        label = text
        this.block = block
        this.changed = changed
        this.changedFlags = changedFlags
    }

    constructor(
        text: String,
        enabled: Boolean,
        content: ContextMenuColors,
        modifier: m0.r_2,
        block: Function3<*, *, *, *>,
        onAction: Function0<*>,
        changed: Int,
        changedFlags: Int,
    ) {
        // Kind 2 keeps text in label, onAction in state and the ContextMenuColors in content.
        kind = 2
        label = text
        this.enabled = enabled
        this.content = content
        this.modifier = modifier
        this.block = block
        state = onAction
        this.changed = changed
        this.changedFlags = changedFlags
    }
}
