// Stands in for what kotlinx.serialization.json keeps internal: the JsonConfiguration constructor
// and JsonImpl(configuration, module), which here build a real Json through its public builder,
// and the helpers of JsonNamesMap (putOrThrow, namingStrategy).
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package json

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

/** JsonConfiguration(...) with these settings, as JsonBuilder passes them. */
fun JsonConfiguration(
    encodeDefaults: Boolean,
    ignoreUnknownKeys: Boolean,
    isLenient: Boolean,
    allowStructuredMapKeys: Boolean,
    prettyPrint: Boolean,
    explicitNulls: Boolean,
    prettyPrintIndent: String,
    coerceInputValues: Boolean,
    useArrayPolymorphism: Boolean,
    classDiscriminator: String,
    allowSpecialFloatingPointValues: Boolean,
    useAlternativeNames: Boolean,
    decodeEnumsCaseInsensitive: Boolean,
    allowTrailingComma: Boolean,
    classDiscriminatorMode: ClassDiscriminatorMode,
): JsonConfiguration = Json {
    this.encodeDefaults = encodeDefaults
    this.ignoreUnknownKeys = ignoreUnknownKeys
    this.isLenient = isLenient
    this.allowStructuredMapKeys = allowStructuredMapKeys
    this.prettyPrint = prettyPrint
    this.explicitNulls = explicitNulls
    // The real constructor keeps any indent and discriminator, but here they are set only where
    // the builder's checks allow, so with prettyPrint off or useArrayPolymorphism on they take
    // defaults.
    if (prettyPrint) this.prettyPrintIndent = prettyPrintIndent
    this.coerceInputValues = coerceInputValues
    this.useArrayPolymorphism = useArrayPolymorphism
    if (!useArrayPolymorphism) this.classDiscriminator = classDiscriminator
    this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues
    this.useAlternativeNames = useAlternativeNames
    this.decodeEnumsCaseInsensitive = decodeEnumsCaseInsensitive
    this.allowTrailingComma = allowTrailingComma
    if (!useArrayPolymorphism) this.classDiscriminatorMode = classDiscriminatorMode
}.configuration

/** JsonImpl(configuration, module): the Json with that configuration and serializers module. */
fun JsonImpl(configuration: JsonConfiguration, module: SerializersModule): Json = Json {
    // The real JsonImpl keeps the given configuration as is, whereas this copy leaves settings not
    // listed here, such as namingStrategy, at their defaults.
    encodeDefaults = configuration.encodeDefaults
    ignoreUnknownKeys = configuration.ignoreUnknownKeys
    isLenient = configuration.isLenient
    allowStructuredMapKeys = configuration.allowStructuredMapKeys
    prettyPrint = configuration.prettyPrint
    explicitNulls = configuration.explicitNulls
    if (configuration.prettyPrint) prettyPrintIndent = configuration.prettyPrintIndent
    coerceInputValues = configuration.coerceInputValues
    useArrayPolymorphism = configuration.useArrayPolymorphism
    if (!configuration.useArrayPolymorphism) classDiscriminator = configuration.classDiscriminator
    allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    useAlternativeNames = configuration.useAlternativeNames
    decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
    allowTrailingComma = configuration.allowTrailingComma
    if (!configuration.useArrayPolymorphism) classDiscriminatorMode = configuration.classDiscriminatorMode
    serializersModule = module
}

object JsonNamesMap {
    /** putOrThrow: a name given to two elements is an error. */
    @JvmStatic fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val other = map[name]
        if (other != null) {
            throw SerializationException(
                "The suggested name '$name' for ${descriptor.getElementName(index)} is already one of the names for " +
                    "${descriptor.getElementName(other)} in ${descriptor.serialName}",
            )
        }
        map[name] = index
    }

    /** namingStrategy: the json's strategy for the descriptor's elements. */
    @JvmStatic fun namingStrategy(descriptor: SerialDescriptor, json: Json): Any? =
        if (descriptor.kind == SerialKind.ENUM) null else json.configuration.namingStrategy
}
