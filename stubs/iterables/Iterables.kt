// Stands in for kotlin.collections' Iterable.plus under its name iterables.IterableUtils.concat.

package iterables

object IterableUtils {
    @JvmStatic fun <T> concat(first: Iterable<T>, second: Iterable<T>): List<T> = first + second
}
