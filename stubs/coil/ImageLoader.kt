// Stands in for Coil's ImageLoader, its Builder and ComponentRegistry: no image is loaded here; the
// built loader keeps what it was given.
package coil

import android.content.Context
import coil.util.ImageLoaderOptions

class ComponentRegistry(
    val interceptors: List<Any?>,
    val mappers: List<Any?>,
    val keyers: List<Any?>,
    val fetcherFactories: List<Any?>,
    val decoderFactories: List<Any?>,
)

class ImageLoader(val context: Context, val callFactory: Lazy<*>?, val components: ComponentRegistry, val options: ImageLoaderOptions) {
    class Builder(private val context: Context) {
        var callFactory: Lazy<*>? = null
        var componentRegistry = ComponentRegistry(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        var options = ImageLoaderOptions(true, true, true, 4, 0)

        fun build() = ImageLoader(context.applicationContext, callFactory, componentRegistry, options)
    }
}
