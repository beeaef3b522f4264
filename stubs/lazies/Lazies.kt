// Stand-in for Kotlin's SynchronizedLazyImpl.
package lazies

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
