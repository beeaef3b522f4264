/*
 * Stores UserData for DataStore as one UTF-8 JSON object. readFrom fills each field from its key,
 * or from defaultValue when the key is absent. writeTo writes every field under the same key
 * names. Unparseable input is rethrown as CorruptionException, the exception DataStore treats as a
 * corrupt file. PreferencesMigration is a migration that never runs, shared through one INSTANCE.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.AppTheme
import model.DarkThemeConfig
import model.UserData

/** Writes the user's preferences as one JSON object; a missing key reads as its default. */
class PreferencesSerializer : Serializer<UserData> {
    /**
     * Taken from UserData's constructor. readFrom also uses it for each missing key.
     */
    override val defaultValue = UserData()

    override suspend fun readFrom(input: InputStream): UserData {
        val json = try {
            // A root that parses but is not an object, such as an array, makes jsonObject throw
            // IllegalArgumentException, which the second catch handles.
            Json.parseToJsonElement(input.readBytes().decodeToString()).jsonObject
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read preferences.", e)
        } catch (e: IllegalArgumentException) {
            throw CorruptionException("Cannot read preferences.", e)
        }
        // Only the parse above is turned into CorruptionException. A present value of the wrong
        // type throws from these helpers as it is.
        fun flag(key: String, default: Boolean) = json[key]?.jsonPrimitive?.boolean ?: default
        // Duplicates collapse into the set, so ["a","a"] reads as {"a"}. A missing key gives an
        // empty set.
        fun ids(key: String) = json[key]?.jsonArray?.map { it.jsonPrimitive.content }?.toSet() ?: emptySet()
        // AppTheme.valueOf and DarkThemeConfig.valueOf throw for a stored name that matches no
        // constant.
        return UserData(
            bookmarkedNewsResources = ids("bookmarkedNewsResources"),
            viewedNewsResources = ids("viewedNewsResources"),
            followedTopics = ids("followedTopics"),
            themeBrand = json["themeBrand"]?.jsonPrimitive?.content?.let { AppTheme.valueOf(it) } ?: defaultValue.themeBrand,
            darkThemeConfig = json["darkThemeConfig"]?.jsonPrimitive?.content?.let { DarkThemeConfig.valueOf(it) } ?: defaultValue.darkThemeConfig,
            useDynamicColor = flag("useDynamicColor", defaultValue.useDynamicColor),
            shouldHideOnboarding = flag("shouldHideOnboarding", defaultValue.shouldHideOnboarding),
            showFloatingButton = flag("showFloatingButton", defaultValue.showFloatingButton),
            circleToSearch = flag("circleToSearch", defaultValue.circleToSearch),
            instantLaunch = flag("instantLaunch", defaultValue.instantLaunch),
            gestureMatchScore = json["gestureMatchScore"]?.jsonPrimitive?.double ?: defaultValue.gestureMatchScore,
            defaultAssistant = flag("defaultAssistant", defaultValue.defaultAssistant),
            hasRunOnce = flag("hasRunOnce", defaultValue.hasRunOnce),
        )
    }

    override suspend fun writeTo(t: UserData, output: OutputStream) {
        // Array order follows the set's iteration order, which readFrom ignores because it
        // rebuilds a set.
        fun ids(set: Set<String>) = JsonArray(set.map { JsonPrimitive(it) })
        val json = JsonObject(
            mapOf(
                "bookmarkedNewsResources" to ids(t.bookmarkedNewsResources),
                "viewedNewsResources" to ids(t.viewedNewsResources),
                "followedTopics" to ids(t.followedTopics),
                "themeBrand" to JsonPrimitive(t.themeBrand.name),
                "darkThemeConfig" to JsonPrimitive(t.darkThemeConfig.name),
                "useDynamicColor" to JsonPrimitive(t.useDynamicColor),
                "shouldHideOnboarding" to JsonPrimitive(t.shouldHideOnboarding),
                "showFloatingButton" to JsonPrimitive(t.showFloatingButton),
                "circleToSearch" to JsonPrimitive(t.circleToSearch),
                "instantLaunch" to JsonPrimitive(t.instantLaunch),
                "gestureMatchScore" to JsonPrimitive(t.gestureMatchScore),
                "defaultAssistant" to JsonPrimitive(t.defaultAssistant),
                "hasRunOnce" to JsonPrimitive(t.hasRunOnce),
            ),
        )
        // encodeToByteArray writes UTF-8, the encoding decodeToString expects in readFrom.
        output.write(json.toString().encodeToByteArray())
    }
}

/** The migrations run as the preferences store opens: the file has had one format, so none applies. */
class PreferencesMigration private constructor() : DataMigration<UserData> {
    /**
     * DataStore calls migrate only after shouldMigrate returns true, so the two methods below are
     * never reached.
     */
    override suspend fun shouldMigrate(currentData: UserData) = false
    override suspend fun migrate(currentData: UserData) = currentData
    override suspend fun cleanUp() {}

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    companion object {
        @JvmField
        val INSTANCE = PreferencesMigration()
    }
}
