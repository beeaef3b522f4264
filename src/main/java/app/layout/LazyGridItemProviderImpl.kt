package app.layout

import B.Q
import B.j_2
import B.l_2
import C.k0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class LazyGridItemProviderImpl(
    val state: Q,
    val itemProvider: j_2,
    keyIndexMap: k0_2
) : C.J_2 {
    val keyIndexMap: C.M_2 = keyIndexMap

    override fun a(index: Int): Any {
        // An index the key-index map has no key for (null) falls back to the item provider's own
        // key.
        return keyIndexMap.a(index) ?: itemProvider.f(index)
    }

    override fun b(key: Any): Int {
        return keyIndexMap.b(key)
    }

    override fun c(): Int {
        return itemProvider.e()
    }

    override fun d(index: Int): Any? {
        return itemProvider.c(index)
    }

    override fun e(index: Int, key: Any?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1493551140)
        // Collect which arguments changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(index)) 4 else 2) or changed
        } else {
            changed
        }
        // Each argument gets its own two-bit field in dirty: index in 0x6, key in 0x30, this in
        // 0x180, filled only where changed left that field at zero.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(key)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(this)) 256 else 128)
        }
        // 0x93 is 147 and 146 is 147 without bit 0, so the body is skipped only when all three
        // fields hold their 'same' bit, bit 0 is clear and skipping is true.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item (LazyGridItemProvider.kt:74)"
                )
            }
            androidx.compose.foundation.lazy.layout.c_2.b(
                key, index, state.o, rememberComposableLambda(726189336, l_2(this, index), composerImpl), composerImpl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // The scope is given the same index, key and changed that this call received.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = A.l_2(this, index, key, changed, 1)
        }
    }

    /**
     * Equality and hashCode depend only on itemProvider; state and keyIndexMap are ignored, so two
     * instances differing only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyGridItemProviderImpl) return false
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
