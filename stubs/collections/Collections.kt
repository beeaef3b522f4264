// Stands in for kotlin.collections' MapsKt.toMap under its name collections.PairsToMap.

package collections

object PairsToMap {
    @JvmStatic fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}
