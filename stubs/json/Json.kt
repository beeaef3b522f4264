// Stand-in for kotlinx.serialization's Json and JsonConfiguration under renamed names; it hands on
// to a real Json built with the same settings.

package json

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule

typealias DiscriminatorMode = ClassDiscriminatorMode

class JsonSettings(
    val encodeDefaults: Boolean,
    val ignoreUnknownKeys: Boolean,
    val isLenient: Boolean,
    val allowStructuredMapKeys: Boolean,
    val prettyPrint: Boolean,
    val explicitNulls: Boolean,
    val prettyPrintIndent: String,
    val coerceInputValues: Boolean,
    val useArrayPolymorphism: Boolean,
    val classDiscriminator: String,
    val allowSpecialFloatingPointValues: Boolean,
    val useAlternativeNames: Boolean,
    val decodeEnumsCaseInsensitive: Boolean,
    val allowTrailingComma: Boolean,
    val classDiscriminatorMode: DiscriminatorMode,
)

open class JsonFormat(val settings: JsonSettings, val module: SerializersModule) {
    val json: Json = Json {
        encodeDefaults = settings.encodeDefaults
        ignoreUnknownKeys = settings.ignoreUnknownKeys
        isLenient = settings.isLenient
        allowStructuredMapKeys = settings.allowStructuredMapKeys
        prettyPrint = settings.prettyPrint
        explicitNulls = settings.explicitNulls
        if (settings.prettyPrint) prettyPrintIndent = settings.prettyPrintIndent
        coerceInputValues = settings.coerceInputValues
        useArrayPolymorphism = settings.useArrayPolymorphism
        if (!settings.useArrayPolymorphism) classDiscriminator = settings.classDiscriminator
        allowSpecialFloatingPointValues = settings.allowSpecialFloatingPointValues
        useAlternativeNames = settings.useAlternativeNames
        decodeEnumsCaseInsensitive = settings.decodeEnumsCaseInsensitive
        allowTrailingComma = settings.allowTrailingComma
        if (!settings.useArrayPolymorphism) classDiscriminatorMode = settings.classDiscriminatorMode
        serializersModule = module
    }

    fun parseToJsonElement(text: String): JsonElement = json.parseToJsonElement(text)

    companion object {
        @JvmField
        val DEFAULT: JsonFormat = Json.Default.configuration.let {
            JsonFormat(
                JsonSettings(
                    it.encodeDefaults, it.ignoreUnknownKeys, it.isLenient, it.allowStructuredMapKeys, it.prettyPrint,
                    it.explicitNulls, it.prettyPrintIndent, it.coerceInputValues, it.useArrayPolymorphism,
                    it.classDiscriminator, it.allowSpecialFloatingPointValues, it.useAlternativeNames,
                    it.decodeEnumsCaseInsensitive, it.allowTrailingComma, it.classDiscriminatorMode,
                ),
                Json.Default.serializersModule,
            )
        }
    }
}

class JsonFormatImpl(settings: JsonSettings, module: SerializersModule) : JsonFormat(settings, module)
