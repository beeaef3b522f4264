// Stand-in for Coil's ImageLoaderOptions.
package options

class LoaderOptions(
    val addLastModified: Boolean,
    val observeNetwork: Boolean,
    val respectCacheHeaders: Boolean,
    val maxParallelism: Int,
    val orientationPolicy: Int,
)
