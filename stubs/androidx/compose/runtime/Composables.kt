// Stands in for androidx.compose.runtime's node-building helpers (Composables.kt): Updater,
// SkippableUpdater, currentCompositeKeyHash (read from the composer it is given) and
// invalidApplier, and the steps of building a layout node (setting its composite key hash,
// materializing its modifier and opening its content group, ending its groups).
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime

/** SkippableUpdater: wraps the composer for a node's skippable updates. */
class SkippableUpdater(@JvmField val composer: Any?)

/** Updater: sets values on the node being built. */
object Updater {
    /** Hands [value] to the node being built through [setter]. */
    @JvmStatic fun set(composer: Any?, value: Any?, setter: Function2<*, *, *>) {
        (setter as Function2<Any?, Any?, Any?>).invoke((composer as ComposerImpl).parent, value)
    }

    /** Remembers [key], then hands it to the node being built through [setter]. */
    @JvmStatic fun set(value: Int, composer: ComposerImpl, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(key)
        setCompositeKeyHash(value, composer, key, setter)
    }
}

/** currentCompositeKeyHash, read from the composer it is given. */
fun currentCompositeKeyHash(composer: Any?): Int = (composer as ComposerImpl).compoundKeyHash

/** The applier is never of another kind here. */
fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")

/** Sets the composite key hash on the node being built. */
fun setCompositeKeyHash(hash: Int, composer: Any?, value: Int, setter: Function2<*, *, *>) {
    (setter as Function2<Any?, Any?, Any?>).invoke((composer as ComposerImpl).parent, value)
}

/** Runs the modifier materializer, then opens the content group. */
fun materializeAndStart(changed: Int, materializer: Any?, updater: Any?, composer: Any?, key: Int) {
    (materializer as androidx.compose.ui.layout.ModifierMaterializer).invoke(updater, composer, changed)
    (composer as ComposerImpl).startGroup(key)
}

/** Ends the four groups after a layout's content in turn (true for a node), then reports whether tracing is on. */
fun endLayoutGroups(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): Boolean {
    val impl = composer as ComposerImpl
    impl.end(first)
    impl.end(second)
    impl.end(third)
    impl.end(fourth)
    return false
}
