package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the app's REST backend (the server behind app/api/ApiService.kt), for tests and the README's start.
 * One JDK HttpServer on a free loopback port keeps its data in memory ([store]); each part of the app installs the
 * endpoints its jobs call as a [Routes] object in package stubserver.routes. Unknown endpoints answer 404.
 */
class StubBackend : AutoCloseable {
    val store = Store()
    val gson: Gson = GsonBuilder().serializeNulls().create()
    /** Every request seen, as "METHOD path", oldest first. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val routes = mutableListOf<Route>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to store under the app's `baseUrl` setting; ends in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        for (name in PARTS) {
            val routes = try { Class.forName("stubserver.routes.${name}Routes") } catch (e: ClassNotFoundException) { continue }
            (routes.getField("INSTANCE").get(null) as Routes).install(this)
        }
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    /** Adds an endpoint. [pattern] is the ApiService path, e.g. "api/v2/users/{userId}"; a leading "/" is optional. */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method.uppercase(), pattern.trim('/').split('/'), handler)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        requests += "$method $path"
        val segments = path.split('/').map { URLDecoder.decode(it, "UTF-8") }
        val reply = try {
            val match = routes.mapNotNull { r -> r.match(method, segments)?.let { r to it } }.maxByOrNull { (r, _) -> r.pattern.count { !it.startsWith("{") } }
            if (match == null) Reply(HTTP_NOT_FOUND, error("No endpoint $method /$path"))
            else {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val call = Call(method, path, match.second, query(exchange.requestURI.rawQuery), body,
                    exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull().orEmpty() })
                when (val result = match.first.handler(call)) {
                    is Reply -> result
                    else -> Reply(HTTP_OK, result)
                }
            }
        } catch (e: HttpError) {
            Reply(e.status, error(e.message ?: ""))
        }
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is String -> b.toByteArray()
            is ByteArray -> b
            else -> gson.toJson(b).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun error(message: String) = JsonObject().apply { addProperty("success", false); addProperty("message", message) }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /**
     * The one award step: credits [coins] to [userId] in the token history (store "tokenHistory", whose credits less
     * debits are the balance) and returns them, for the reply's coinsEarned. Nothing is recorded for 0.
     */
    fun award(userId: String, coins: Int, description: String): Int {
        if (coins > 0) store.insert("tokenHistory", JsonObject().apply {
            addProperty("userId", userId)
            addProperty("transaction_type", "credit")
            addProperty("description", description)
            addProperty("created_at", java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date()))
            add("token_value", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("value", coins); addProperty("type", "COIN") }) })
        })
        return coins
    }

    override fun close() = server.stop(0)

    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?) {
        fun match(method: String, segments: List<String>): Map<String, String>? {
            if (method != this.method || segments.size != pattern.size) return null
            val params = HashMap<String, String>()
            for ((p, s) in pattern.zip(segments)) {
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = s
                else if (p != s) return null
            }
            return params
        }
    }

    companion object {
        /** The app's parts; part X installs its endpoints from stubserver.routes.XRoutes when that object exists. */
        val PARTS = listOf("Start", "Binding", "Onboarding", "Home", "Learn", "ShopCore", "ShopScreens", "Walking",
            "Walks", "Grooming", "Chat", "Community", "Profile", "Notifications", "Media")
    }
}

/** The endpoints of one part of the app. */
interface Routes {
    fun install(backend: StubBackend)
}

/** One request: path parameters by their ApiService names, query parameters, the raw body and lower-cased headers. */
class Call(val method: String, val path: String, val params: Map<String, String>, val query: Map<String, String>,
           val body: String, val headers: Map<String, String>) {
    fun param(name: String): String = params[name] ?: throw HttpError(HTTP_BAD_REQUEST, "missing path parameter $name")
    fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    /** Form fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
    /** The bearer token of the Authorization header, or null. */
    val bearer: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()
}

/** A response with an explicit status; a handler may also just return the body (200). */
class Reply(val status: Int, val body: Any?)

class HttpError(val status: Int, message: String) : RuntimeException(message)

/** In-memory collections of JSON documents, keyed by id. */
class Store {
    private val collections = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val ids = AtomicLong(1000)

    fun collection(name: String): MutableMap<String, JsonObject> = collections.getOrPut(name) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    fun newId(): String = ids.incrementAndGet().toString()

    /** Stores [doc] under its [idField] (given one if missing) and returns it. */
    fun insert(name: String, doc: JsonObject, idField: String = "_id"): JsonObject {
        val id = doc.get(idField)?.takeUnless { it is JsonNull }?.asString ?: newId().also { doc.addProperty(idField, it) }
        collection(name)[id] = doc
        return doc
    }

    fun get(name: String, id: String): JsonObject? = collection(name)[id]

    fun all(name: String): List<JsonObject> = synchronized(collection(name)) { collection(name).values.toList() }

    fun remove(name: String, id: String): JsonObject? = collection(name).remove(id)

    /** Copies the fields of [changes] onto the stored document; null when there is none. */
    fun update(name: String, id: String, changes: JsonObject): JsonObject? = get(name, id)?.also { doc ->
        for ((k, v) in changes.entrySet()) doc.add(k, v)
    }
}

/** Parses a JSON text, for handlers that build answers from strings. */
fun parseJson(text: String): JsonElement = JsonParser.parseString(text)
