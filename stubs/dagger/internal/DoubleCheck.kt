// Stands in for Dagger's DoubleCheck and SingleCheck (caching providers) and its Preconditions.
package dagger.internal

import dagger.Lazy
import javax.inject.Provider

/** DoubleCheck: asks its delegate once, under a lock, and keeps the answer. */
class DoubleCheck<T> private constructor(private var provider: Provider<T>?) : Provider<T>, Lazy<T> {
    @Volatile
    private var instance: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    // Unlike Dagger's DoubleCheck, this stub never checks whether a recursive
                    // get() already stored a different instance, which Dagger rejects with
                    // IllegalStateException.
                    result = provider!!.get()
                    instance = result
                    provider = null
                }
            }
        }
        return result as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        @JvmStatic
        fun <T> provider(delegate: Provider<T>): Provider<T> =
            if (delegate is DoubleCheck<*>) delegate else DoubleCheck(delegate)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> lazy(provider: Provider<T>): Lazy<T> =
            provider as? Lazy<T> ?: DoubleCheck(provider)
    }
}

/** SingleCheck: keeps the first answer of its provider, without a lock. */
class SingleCheck<T> : Provider<T> {
    @Volatile
    var instance: Any? = UNINITIALIZED
    var provider: Provider<T>? = null

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        if (instance === UNINITIALIZED) {
            instance = provider!!.get()
            provider = null
        }
        return instance as T
    }

    companion object {
        @JvmField
        val UNINITIALIZED = Any()
    }
}

object Preconditions {
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
