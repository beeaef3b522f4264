// Stands in for Coil's ImageLoaderOptions and its immutable list copy (toImmutableList).
package coil.util

import java.util.Collections

class ImageLoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean,
    val networkObserverEnabled: Boolean,
    val respectCacheHeaders: Boolean,
    val bitmapFactoryMaxParallelism: Int,
    val bitmapFactoryExifOrientationPolicy: Int,
)

fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(ArrayList(this))
