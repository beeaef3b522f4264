// Stand-in for a compiled lambda: kind 27 reads a dagger.Lazy.
package callbacks

import inject.SessionCollectorAction

class SharedLambda(private val lazy: SessionCollectorAction, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = lazy.get()
}
