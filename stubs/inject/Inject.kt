// Stand-in for Dagger's Provider, DoubleCheck, SingleCheck and Lazy, under renamed names.
package inject

/** javax.inject.Provider. */
fun interface InstanceProvider<T> {
    fun get(): T
}

/** dagger.Lazy. */
fun interface SessionCollectorAction {
    fun get(): Any?
}

/** DoubleCheck: asks its delegate once, under a lock, and keeps the answer. */
class CachingProvider<T> private constructor(private var delegate: InstanceProvider<T>?) : InstanceProvider<T>, SessionCollectorAction {
    @Volatile
    private var instance: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNSET) {
            synchronized(this) {
                result = instance
                if (result === UNSET) {
                    result = delegate!!.get()
                    instance = result
                    delegate = null
                }
            }
        }
        return result as T
    }

    companion object {
        private val UNSET = Any()

        fun <T> of(delegate: InstanceProvider<T>): InstanceProvider<T> =
            if (delegate is CachingProvider<*>) delegate else CachingProvider(delegate)

        fun <T> lazy(provider: InstanceProvider<T>): SessionCollectorAction =
            provider as? SessionCollectorAction ?: CachingProvider(provider)
    }
}

/** SingleCheck: keeps the first answer of its delegate, without a lock. */
class SingleCheckProvider<T> : InstanceProvider<T> {
    @Volatile
    var instance: Any? = UNSET
    var delegate: InstanceProvider<T>? = null

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        if (instance === UNSET) {
            instance = delegate!!.get()
            delegate = null
        }
        return instance as T
    }

    companion object {
        @JvmField
        val UNSET = Any()
    }
}
