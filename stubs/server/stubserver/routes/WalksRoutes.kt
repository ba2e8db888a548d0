package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import stubserver.Call
import stubserver.HttpError
import stubserver.Routes
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * The walk endpoints: the user's walking sessions in store "walkingSessions" (ScheduledWalksResponse
 * shape, the owner under user.id), walkers in "walkers" (WalkerProfile shape), and trials and plans
 * in "subscriptions" (TrialsNPlans shape, the owner under userId). A walk the user tracked alone
 * earns one coin per 100 m. The signed-in user is the one in "users" whose accessToken is the
 * request's token ("token-<id>" for a test's own sign-in).
 */
object WalksRoutes : Routes {
    /** Metres of a self walk that earn one coin. */
    const val METRES_PER_COIN = 100

    override fun install(backend: StubBackend) {
        val store = backend.store

        fun ok(data: JsonElement?, total: Int = 1) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", "Success")
            addProperty("totalCount", total)
            addProperty("status", 1)
            add("data", JsonObject().apply {
                add("data", data ?: JsonNull.INSTANCE)
                addProperty("totalCount", total)
            })
            addProperty("timestamp", System.currentTimeMillis())
        }

        fun done(message: String, coins: Int = 0) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", message)
            add("data", JsonObject().apply { addProperty("coinsEarned", coins) })
        }

        fun text(doc: JsonObject?, field: String): String? = doc?.get(field)?.takeUnless { it is JsonNull }?.asString

        fun myId(call: Call): String {
            val token = call.headers["authorization"]?.substringAfter(' ')?.trim()
            val user = store.all("users").firstOrNull { text(it, "accessToken") == token || token == "token-" + text(it, "id") }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
            return text(user, "id")!!
        }

        fun mine(call: Call): String {
            val id = myId(call)
            if (id != call.param("userId")) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            return id
        }

        fun ownerOf(session: JsonObject) = text(session.getAsJsonObject("user"), "id")

        fun session(call: Call, userId: String, idParam: String): JsonObject {
            val session = store.get("walkingSessions", call.param(idParam))
            if (session == null || ownerOf(session) != userId) throw HttpError(HTTP_NOT_FOUND, "No such walk")
            return session
        }

        backend.route("GET", "api/v2/users/{userId}/walking-sessions") { call ->
            val userId = mine(call)
            val status = call.query["status"]
            val mode = call.query["mode"]
            val walks = store.all("walkingSessions")
                .filter { ownerOf(it) == userId }
                // "UPCOMING" asks for the walks that haven't ended: those to come and those on now.
                .filter { status.isNullOrEmpty() || text(it, "status") == status || status == "UPCOMING" && text(it, "status") == "ONGOING" }
                .filter { mode.isNullOrEmpty() || text(it, "mode") == mode }
                .sortedBy { it.get("scheduledAt")?.asLong ?: 0L }
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val page = call.query["page"]?.toIntOrNull() ?: 0
            ok(JsonArray().apply { walks.drop(page * limit).take(limit).forEach { add(it) } }, walks.size)
        }

        backend.route("GET", "api/v2/users/{userId}/walking-sessions/{sessionId}") { call ->
            ok(session(call, mine(call), "sessionId"))
        }

        // Cancels (updateType WALK_CANCELLED) or reschedules (WALK_RESCHEDULED) a walk that has not started.
        backend.route("PATCH", "api/v2/users/{userId}/walking-sessions/{sessionId}") { call ->
            val walk = session(call, mine(call), "sessionId")
            if (text(walk, "status") != "UPCOMING") throw HttpError(HTTP_CONFLICT, "Only an upcoming walk can change")
            val body = call.json()
            when (call.query["updateType"]) {
                "WALK_CANCELLED" -> {
                    walk.addProperty("status", text(body, "status") ?: "CANCELLED")
                    walk.addProperty("cancelledAt", System.currentTimeMillis())
                    body.get("cancellationReason")?.let { walk.add("cancellationReason", it) }
                    done("Walk cancelled")
                }
                "WALK_RESCHEDULED" -> {
                    val at = body.get("scheduledAt")?.asLong ?: throw HttpError(HTTP_BAD_REQUEST, "scheduledAt is required")
                    walk.addProperty("scheduledAt", at)
                    walk.addProperty("walkRescheduledAt", System.currentTimeMillis())
                    done("Walk rescheduled")
                }
                else -> throw HttpError(HTTP_BAD_REQUEST, "Unknown updateType")
            }
        }

        // A walk the user tracked alone, saved as a completed SELF session.
        backend.route("POST", "api/v2/users/{userId}/walking-sessions") { call ->
            val userId = mine(call)
            val journey = call.json()
            val distance = journey.get("distance")?.asInt ?: 0
            journey.add("user", JsonObject().apply { addProperty("id", userId) })
            journey.addProperty("scheduledAt", journey.get("startTime")?.asLong ?: System.currentTimeMillis())
            journey.addProperty("id", store.newId())
            store.insert("walkingSessions", journey, "id")
            done("Walk saved", backend.award(userId, distance / METRES_PER_COIN, "Self walk"))
        }

        backend.route("PATCH", "api/v2/walking-sessions/{sessionId}/feedback") { call ->
            val walk = session(call, myId(call), "sessionId")
            if (text(walk, "status") != "COMPLETED") throw HttpError(HTTP_CONFLICT, "Only a completed walk can be rated")
            val feedback = call.json()
            val rating = feedback.get("rating")?.asDouble ?: 0.0
            if (rating < 1 || rating > 5) throw HttpError(HTTP_BAD_REQUEST, "rating must be 1 to 5")
            walk.add("feedback", feedback)
            done("Thanks for your feedback")
        }

        backend.route("GET", "api/v2/walkers/{walkerId}") { call ->
            myId(call)
            ok(store.get("walkers", call.param("walkerId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such walker"))
        }

        // The walker of the user's latest walk (a trial one when the request says trial); failing
        // that, as for a first booking, the free walker with the fewest walks.
        backend.route("POST", "api/v2/walkers/latest") { call ->
            val userId = myId(call)
            val request = call.json()
            if (text(request, "userId") != userId) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            val trial = request.get("trial")?.takeUnless { it is JsonNull }?.asBoolean
            val latest = store.all("walkingSessions")
                .filter { ownerOf(it) == userId && (trial == null || (it.get("trial")?.asBoolean ?: false) == trial) }
                .filter { text(it.getAsJsonObject("walker"), "id").orEmpty().isNotEmpty() }
                .maxByOrNull { it.get("scheduledAt")?.asLong ?: 0L }
            val walker = latest?.let { store.get("walkers", text(it.getAsJsonObject("walker"), "id")!!) }
                ?: store.all("walkers").filter { text(it, "status") != "INACTIVE" }
                    .minByOrNull { it.get("walkingSessionsCount")?.asInt ?: 0 }
                ?: throw HttpError(HTTP_NOT_FOUND, "No walker is free")
            ok(walker)
        }

        backend.route("GET", "api/v2/users/{userId}/user-product-credits") { call ->
            val userId = mine(call)
            val plans = store.all("subscriptions").filter { text(it, "userId") == userId }
            ok(JsonArray().apply { plans.forEach { add(it) } }, plans.size)
        }

        backend.route("POST", "api/v2/users/{userId}/subscriptions/{subscriptionId}/cancellation-request") { call ->
            val userId = mine(call)
            val plan = store.get("subscriptions", call.param("subscriptionId"))
            if (plan == null || text(plan, "userId") != userId) throw HttpError(HTTP_NOT_FOUND, "No such plan")
            if (plan.has("cancellationRequest")) throw HttpError(HTTP_CONFLICT, "Cancellation already requested")
            plan.add("cancellationRequest", JsonObject().apply { addProperty("mode", call.form()["mode"]) })
            done("Cancellation requested")
        }

        // Stands in for the Maps reverse geocoding service: the known places in store "places"
        // (lat, lng, formatted_address, address_components) within 1 km of latlng, nearest first.
        backend.route("GET", "maps/api/geocode/json") { call ->
            val point = call.query["latlng"].orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
            if (point.size != 2) throw HttpError(HTTP_BAD_REQUEST, "latlng must be lat,lng")
            fun metres(place: JsonObject): Double {
                val dLat = Math.toRadians(place.get("lat").asDouble - point[0])
                val dLng = Math.toRadians(place.get("lng").asDouble - point[1])
                val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(point[0])) *
                    Math.cos(Math.toRadians(place.get("lat").asDouble)) * Math.sin(dLng / 2).let { it * it }
                return 2 * 6_371_000 * Math.asin(Math.sqrt(a))
            }
            // Unlike the real Geocoding service, which needs an API key and gives an address for
            // almost any point, this stub reads no query parameter but latlng and answers only
            // from the places stored in "places" within 1 km, each returned as the stored object
            // stands.
            val near = store.all("places").map { it to metres(it) }.filter { it.second <= 1000 }.sortedBy { it.second }
            JsonObject().apply {
                add("results", JsonArray().apply { near.forEach { add(it.first) } })
                addProperty("status", if (near.isEmpty()) "ZERO_RESULTS" else "OK")
            }
        }
    }
}
