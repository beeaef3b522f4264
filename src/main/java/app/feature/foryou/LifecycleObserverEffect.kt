/*
 * DisposableEffect body that adds a lifecycle observer to the owner's lifecycle when invoked. It
 * returns a result whose dispose removes that same observer.
 */
package app.feature.foryou

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observerRef: Ref.ObjectRef<*>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Create and register observer
        val observer = LifecycleEventObserver { _, event ->
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // A new observer is created on each invoke, so dispose must remove the instance captured
        // here.
        return object : DisposableEffectResult {
            override fun dispose() {
                // Cleanup observer
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
