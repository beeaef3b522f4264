/*
 * Talks to the backend over OkHttp and parses the JSON by hand. Each request goes to a base URL
 * read from a system property and runs on the IO dispatcher through a lazily obtained call
 * factory. A non-2xx status becomes an IOException. Topic and item lists are mapped field by field
 * into sync types; a media upload posts a multipart form and reads back a URL.
 */
package sg.telletia.gesturego.app.core.network.retrofit

import app.sync.SyncGroup
import app.sync.SyncItem
import dagger.Lazy
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.MediaNetworkApi
import network.MediaUploadResult
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.Request

/** The backend's base URL: the `gesturego.backend.url` system property. */
internal fun backendBaseUrl(): String =
    System.getProperty("gesturego.backend.url", "http://localhost:8080/").let { if (it.endsWith("/")) it else "$it/" }

/** Runs [request] on [callFactory] and parses the JSON body; a failing status is an IOException. */
internal suspend fun fetchJson(json: Json, callFactory: Lazy<*>, request: Request): JsonElement =
    withContext(Dispatchers.IO) {
        (callFactory.get() as Call.Factory).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
            // Reads the whole body into a string before parsing; a body that is not JSON throws
            // from the parser.
            json.parseToJsonElement(response.body!!.string())
        }
    }

/** The topics and gesture items the backend serves. */
class RetrofitNetworkDataSource(
    private val json: Json,
    private val callFactory: Lazy<*>,
) {
    suspend fun getTopics(): List<SyncItem> =
        get("topics").jsonArray.map { it.jsonObject.toTopic() }

    suspend fun getNewsResources(): List<SyncGroup> =
        get("newsresources").jsonArray.map { it.jsonObject.toGroup() }

    private suspend fun get(path: String) =
        fetchJson(json, callFactory, Request.Builder().url(backendBaseUrl() + path).build())

    /**
     * Gives null for a missing key or a JSON null; a key holding an array or object throws,
     * because jsonPrimitive needs a primitive.
     */
    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.contentOrNull

    /**
     * A missing id throws, which fails the whole list. Every other field falls back to an empty
     * string, and the JSON url goes into actionType.
     */
    private fun JsonObject.toTopic() = SyncItem(
        id = text("id")!!,
        name = text("name") ?: "",
        shortDescription = text("shortDescription") ?: "",
        longDescription = text("longDescription") ?: "",
        actionType = text("url") ?: "",
        imageUrl = text("imageUrl") ?: "",
    )

    /**
     * Maps title, content, url and headerImageUrl onto name, description, actionConfig and
     * imageUrl. A missing publishDate becomes epoch zero, while a malformed one throws from
     * Instant.parse. Each topic id becomes a SyncItem with only its id filled.
     */
    private fun JsonObject.toGroup() = SyncGroup(
        id = text("id")!!,
        name = text("title") ?: "",
        description = text("content") ?: "",
        actionConfig = text("url") ?: "",
        imageUrl = text("headerImageUrl") ?: "",
        publishDate = text("publishDate")?.let { Instant.parse(it) } ?: Instant.fromEpochMilliseconds(0),
        type = text("type") ?: "",
        tags = this["topics"]?.jsonArray?.map { SyncItem(it.jsonPrimitive.content, "", "", "", "", "") } ?: emptyList(),
        gesture = text("gesture"),
    )
}

typealias RetrofitNetwork = RetrofitNetworkDataSource

/** The backend's media upload: the file goes up as multipart, the answer names its URL. */
class RetrofitBackendDataSource(
    private val json: Json,
    private val callFactory: Lazy<*>,
) : MediaNetworkApi {
    /**
     * A failed status comes out as IOException from fetchJson; a reply without resourceUrl gives a
     * result holding null.
     */
    override suspend fun uploadMedia(file: MultipartBody.Part): MediaUploadResult {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(file).build()
        val request = Request.Builder().url(backendBaseUrl() + "media").post(body).build()
        val answer = fetchJson(json, callFactory, request).jsonObject
        return MediaUploadResult(answer["resourceUrl"]?.jsonPrimitive?.contentOrNull)
    }
}
