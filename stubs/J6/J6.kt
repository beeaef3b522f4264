// Stands in for kotlinx.serialization.json's names-map helpers under their name J6.n_2.
@file:Suppress("ClassName")

package J6

import kotlinx.serialization.SerializationException

object n_2 {
    /** putOrThrow: a name given to two elements is an error. */
    @JvmStatic fun a(map: MutableMap<String, Int>, descriptor: F6.g_2, name: String, index: Int) {
        val other = map[name]
        if (other != null) {
            throw SerializationException(
                "The suggested name '$name' for ${descriptor.f(index)} is already one of the names for " +
                    "${descriptor.f(other)} in ${descriptor.serialName}",
            )
        }
        map[name] = index
    }

    /** namingStrategy: the json's strategy for the descriptor's elements. */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmStatic fun d(descriptor: F6.g_2, json: I6.c_2): Any? =
        if (descriptor.c() == F6.l_2.b) null else json.json.configuration.namingStrategy
}
