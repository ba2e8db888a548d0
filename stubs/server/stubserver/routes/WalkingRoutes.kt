/*
 * Registers the walking routes on the given backend, each of which first identifies the caller
 * through me (a user whose accessToken, or "token-" plus id, matches the bearer token, and who
 * must match any userId path parameter) and answers in the nested envelope built by results. A
 * created subscription is written to "subscriptions" and, for a trial, also books an entry in
 * "walkingSessions". The slot routes read those sessions back through booked, which drops upcoming
 * or ongoing hours from the 09:00 to 18:00 list. Cities match by code or by haversine distance
 * within their radiusKm.
 */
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
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The dog-walking endpoints: the plans on offer ("plans", by "code"), the user's walking
 * subscriptions ("subscriptions", each with its "userId", "status" and "trial"), their walks
 * ("walkingSessions") and the served cities ("walkingCities": "code", "latitude", "longitude",
 * "radiusKm"). A new plan subscription waits for payment (PENDING); a trial is active at once and
 * books its first walk (WalksRoutes lists and changes the walks); a user gets one trial. The
 * signed-in user is the one in "users" whose accessToken is the bearer token, or whose id follows
 * "token-".
 */
object WalkingRoutes : Routes {
    override fun install(backend: StubBackend) {
        val store = backend.store

        fun text(doc: JsonObject?, field: String): String? = doc?.get(field)?.takeUnless { it is JsonNull }?.asString

        fun me(call: Call): String {
            val token = call.headers["authorization"]?.substringAfter(' ')?.trim()
            val user = store.all("users").firstOrNull { text(it, "accessToken") == token || token == "token-" + text(it, "id") }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
            val id = text(user, "id")!!
            if (call.params["userId"]?.let { it != id } == true) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            return id
        }

        fun results(data: JsonElement?, total: Int = 1) = JsonObject().apply {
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

        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

        fun plan(code: String?) = store.all("plans").firstOrNull { text(it, "code") == code }

        // Plans and subscriptions.

        backend.route("GET", "api/v2/plans") { call ->
            me(call)
            val plans = store.all("plans")
            results(array(plans), plans.size)
        }

        backend.route("GET", "api/v2/users/{userId}/subscriptions/latest") { call ->
            val userId = me(call)
            val mine = store.all("subscriptions").filter { text(it, "userId") == userId }.sortedBy { it["createdAt"].asLong }
            val plans = mine.filter { it["trial"]?.asBoolean != true }
            fun withStatus(status: String) = array(plans.filter { text(it, "status") == status })
            results(JsonObject().apply {
                add("activeSubscriptions", withStatus("ACTIVE"))
                add("pendingSubscriptions", withStatus("PENDING"))
                add("activeUpdates", JsonArray())
                add("trial", mine.lastOrNull { it["trial"]?.asBoolean == true } ?: JsonObject())
                add("latestExpiredSubscription", plans.lastOrNull { text(it, "status") == "EXPIRED" } ?: JsonObject())
            })
        }

        backend.route("POST", "api/v2/users/{userId}/subscriptions") { call ->
            val userId = me(call)
            val body = call.json()
            val seed = body.getAsJsonObject("seedSession") ?: throw HttpError(HTTP_BAD_REQUEST, "A seed session is needed")
            if ((seed.getAsJsonArray("pets")?.size() ?: 0) == 0) throw HttpError(HTTP_BAD_REQUEST, "Pick at least one pet")
            val trial = body.get("trial")?.asBoolean == true
            val plan = plan(text(seed, "plan"))
            if (!trial && plan == null) throw HttpError(HTTP_BAD_REQUEST, "No such plan")
            // One trial a user: a second one is refused.
            if (trial && store.all("subscriptions").any { text(it, "userId") == userId && it["trial"]?.asBoolean == true })
                throw HttpError(HTTP_CONFLICT, "You have already had a trial walk")
            val now = System.currentTimeMillis()
            val subscription = store.insert("subscriptions", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("amount", body.get("amount")?.asInt ?: 0)
                addProperty("source", text(body, "source"))
                addProperty("creatorType", text(body, "creatorType"))
                addProperty("planCode", text(seed, "plan"))
                add("plan", plan ?: JsonObject())
                add("seedSession", seed)
                addProperty("trial", trial)
                addProperty("status", if (trial) "ACTIVE" else "PENDING")
                addProperty("createdAt", now)
                addProperty("start", now)
            }, "id")
            val id = text(subscription, "id")!!
            subscription.addProperty("razorPaySubscriptionId", if (trial) "" else "sub_$id")
            if (trial) {
                // A trial books its walk at the first slot asked for.
                val at = seed.getAsJsonArray("schedule")?.firstOrNull()?.asLong ?: now
                subscription.add("walk", store.insert("walkingSessions", JsonObject().apply {
                    add("user", JsonObject().apply { addProperty("id", userId) })
                    addProperty("subscriptionId", id)
                    addProperty("scheduledAt", at)
                    addProperty("createdAt", now)
                    addProperty("trial", true)
                    addProperty("mode", "WALKER")
                    addProperty("status", "UPCOMING")
                    add("petIds", array(seed.getAsJsonArray("pets").map { it.asJsonObject.get("id") }))
                }, "id"))
            }
            subscription
        }

        // Free slots: the hours from 09:00 to 18:00 of a day (the app's own slot list) that are
        // still ahead and at which a walker or groomer has no walk or session booked.

        fun dayStart(at: Long) = java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault())
            .toLocalDate().atStartOfDay(java.time.ZoneId.systemDefault())

        fun booked(id: String) = (store.all("walkingSessions").filter { text(it.getAsJsonObject("walker"), "id") == id } +
            store.all("partnerSessions").filter { text(it.getAsJsonObject("partner"), "id") == id })
            .filter { text(it, "status") in listOf("UPCOMING", "ONGOING") }.map { it["scheduledAt"].asLong }.toSet()

        fun freeSlots(day: java.time.ZonedDateTime, ids: List<String>) = (9..18).map { day.plusHours(it.toLong()).toInstant().toEpochMilli() }
            .filter { at -> at > System.currentTimeMillis() && ids.any { at !in booked(it) } }

        // The days asked for ("date", else the next seven from tomorrow), each with the slots at
        // which some active walker is free.
        backend.route("POST", "api/v2/auto-matching/slots") { call ->
            me(call)
            val walkers = store.all("walkers").filter { text(it, "status") != "INACTIVE" }.map { text(it, "id") ?: text(it, "_id")!! }
            val date = call.json().get("date")?.asLong
            val days = if (date != null) listOf(dayStart(date)) else (1..7L).map { dayStart(System.currentTimeMillis()).plusDays(it) }
            results(array(days.map { day ->
                JsonObject().apply {
                    addProperty("date", day.dayOfMonth)
                    addProperty("month", day.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH))
                    addProperty("day", day.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH))
                    add("availableSlotsPerDay", array(freeSlots(day, walkers).map { com.google.gson.JsonPrimitive(it) }))
                }
            }), days.size)
        }

        // One walker's (or groomer's) free slots on the day of "date".
        backend.route("POST", "api/v2/walkers/{walkerId}/slots") { call ->
            me(call)
            val id = call.param("walkerId")
            if (store.get("walkers", id) == null && store.get("partners", id) == null) throw HttpError(HTTP_NOT_FOUND, "No such walker")
            val date = call.json().get("date")?.asLong ?: throw HttpError(HTTP_BAD_REQUEST, "date is required")
            val slots = freeSlots(dayStart(date), listOf(id))
            results(array(slots.map { com.google.gson.JsonPrimitive(it) }), slots.size)
        }

        // Served cities.

        fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = Math.toRadians(1.0)
            val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
            return 2 * 6371 * asin(sqrt(a))
        }

        backend.route("GET", "api/v2/location/meta") { call ->
            me(call)
            val lat = call.query["latitude"]?.toDoubleOrNull()
            val lng = call.query["longitude"]?.toDoubleOrNull()
            val code = call.query["cityCode"]
            val city = store.all("walkingCities").firstOrNull { city ->
                (code != null && code == text(city, "code")) || (lat != null && lng != null &&
                    distanceKm(lat, lng, city["latitude"].asDouble, city["longitude"].asDouble) <= city["radiusKm"].asDouble)
            }
            results(JsonObject().apply {
                add("city", city ?: JsonObject())
                addProperty("serviceable", city != null)
            })
        }

        backend.route("POST", "api/v2/custom-cities") { call ->
            me(call)
            val cities = store.all("walkingCities")
            results(array(cities), cities.size)
        }
    }
}
