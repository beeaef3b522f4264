// Stand-in for a lambda under its name callbacks.SharedLambda: kind 27 reads a dagger.Lazy.

package callbacks

import dagger.Lazy

class SharedLambda(private val lazy: Lazy<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = lazy.get()
}
