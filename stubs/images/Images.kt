// Stand-in for Coil's ImageLoader builder and component registry: no image is loaded here; the
// built loader keeps what it was given.
package images

import android.content.Context
import options.LoaderOptions

class Components(
    val interceptors: List<Any?>,
    val mappers: List<Any?>,
    val keyers: List<Any?>,
    val fetchers: List<Any?>,
    val decoders: List<Any?>,
)

class ImageLoader(val context: Context, val callFactory: Lazy<*>?, val components: Components, val options: LoaderOptions)

class ImageLoaderBuilder(private val context: Context) {
    var callFactory: Lazy<*>? = null
    var components = Components(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    var options = LoaderOptions(true, true, true, 4, 0)

    fun build() = ImageLoader(context.applicationContext, callFactory, components, options)
}
