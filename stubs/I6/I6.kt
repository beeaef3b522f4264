// Stands in for kotlinx.serialization.json's Json and JsonNames under their names in I6.
@file:Suppress("ClassName")

package I6

import kotlinx.serialization.json.Json

typealias u_2 = kotlinx.serialization.json.JsonNames

/** Json: [a] its configuration. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class c_2(@JvmField val json: Json = Json) {
    @JvmField val a = Configuration(json.configuration.decodeEnumsCaseInsensitive)
}

/** JsonConfiguration: [m] decodeEnumsCaseInsensitive. */
class Configuration(@JvmField val m: Boolean)
