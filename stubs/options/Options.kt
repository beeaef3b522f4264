// Stand-in for Coil's ImageLoaderOptions.
// Stands in for ML Kit's recognition-context builder (its flags) as RecognizerHandle builds it.

package options

class LoaderOptions(
    val addLastModified: Boolean,
    val observeNetwork: Boolean,
    val respectCacheHeaders: Boolean,
    val maxParallelism: Int,
    val orientationPolicy: Int,
)

class OptionsBuilder(val flags: Int)
