// Stands in for androidx.compose.runtime.saveable's SaveableStateHolder and
// rememberSaveableStateHolder: nothing is kept across destruction; each key's content is simply composed.
@file:Suppress("FunctionName")

package androidx.compose.runtime.saveable

import androidx.compose.runtime.remember

interface SaveableStateHolder {
    fun SaveableStateProvider(key: Any, content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int)
}

private class SaveableStateHolderImpl : SaveableStateHolder {
    override fun SaveableStateProvider(key: Any, content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        content.invoke(composer, 0)
    }
}

/** rememberSaveableStateHolder(), with its composer passed in. */
fun rememberSaveableStateHolder(composer: Any?): SaveableStateHolder = remember { SaveableStateHolderImpl() }
