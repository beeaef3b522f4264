// Stand-in for the app's remote backend: a small HTTP server on this machine (127.0.0.1 only) that
// serves the topics and gesture items it holds as JSON (GET /topics, GET /newsresources) and keeps
// uploaded media (POST /media answers {"resourceUrl": ...}; GET /media/<id> gives the file back).
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject

class BackendServer(var topics: JsonArray = JsonArray(emptyList()), var newsResources: JsonArray = JsonArray(emptyList())) {
    private val media = ConcurrentHashMap<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/topics") { it.answer(200, topics.toString()) }
        server.createContext("/newsresources") { it.answer(200, newsResources.toString()) }
        server.createContext("/media") { exchange ->
            if (exchange.requestMethod == "POST") {
                val id = UUID.randomUUID().toString()
                media[id] = fileOf(exchange)
                exchange.answer(200, "{\"resourceUrl\":\"${baseUrl}media/$id\"}")
            } else {
                val stored = media[exchange.requestURI.path.substringAfterLast('/')]
                if (stored == null) exchange.answer(404, "{}") else exchange.answer(200, stored, "application/octet-stream")
            }
        }
    }

    /** The content of the first part of a multipart upload, or the whole body of any other. */
    private fun fileOf(exchange: HttpExchange): ByteArray {
        val body = exchange.requestBody.readBytes()
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return body
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return if (start < 4 || end < 0) body else text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun HttpExchange.answer(code: Int, body: String) = answer(code, body.encodeToByteArray(), "application/json")

    private fun HttpExchange.answer(code: Int, body: ByteArray, type: String) {
        requestBody.close()
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(code, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    companion object {
        /** A server holding the content of a JSON file with `topics` and `newsresources` arrays. */
        fun fromFile(file: File): BackendServer {
            val content = Json.parseToJsonElement(file.readText()).jsonObject
            return BackendServer(content["topics"] as JsonArray, content["newsresources"] as JsonArray)
        }
    }
}
