// Stands in for Compose's Updater.set (remember the value, then set it on the node) under its name layoututil.ComposeNodeUpdater.

package layoututil

object ComposeNodeUpdater {
    @JvmStatic fun update(value: Int, composer: androidx.compose.runtime.ComposerImpl, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(key)
        j.I_2.q(value, composer, key, setter)
    }
}
