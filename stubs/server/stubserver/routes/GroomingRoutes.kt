/*
 * Registers stub HTTP routes on a StubBackend for grooming subscriptions and sessions, groomers,
 * events and business listings, answering from the backend's store and adding to it. Most handlers
 * first find the caller from the authorization header through myId, then check that a looked-up
 * subscription, session or feedback target belongs to that caller. List routes page with the limit
 * and page query parameters and wrap results in the envelope built by ok, whose totalCount counts
 * the whole filtered list. Bookings, cancellations and event sign-ups add fields to the fetched
 * documents or insert new ones, and the userId path segment is never compared with the caller.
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
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * The grooming, events and business listing endpoints. Grooming subscriptions live in
 * "partnerSubscriptions" and their sessions in "partnerSessions" (both keyed by "id", with the
 * owner's "userId"); groomers in "partners". Events live in "events", each with its "subscribers";
 * businesses in "businessListings" and their categories in "businessCategories". The signed-in
 * user is the one in "users" whose accessToken is the request's token ("token-<id>" for a test's
 * own sign-in).
 */
object GroomingRoutes : Routes {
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

        fun done(message: String) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", message)
        }

        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

        fun text(doc: JsonObject, field: String): String? = doc.get(field)?.takeUnless { it is JsonNull }?.asString

        fun myId(call: Call): String {
            val token = call.headers["authorization"]?.substringAfter(' ')?.trim()
            val me = store.all("users").firstOrNull { text(it, "accessToken") == token || token == "token-" + text(it, "id") }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
            return text(me, "id")!!
        }

        /** A page of [items]: [page] counts from 0, as the app's pagers do. */
        fun page(items: List<JsonObject>, call: Call, defaultLimit: Int): List<JsonObject> {
            val limit = call.query["limit"]?.toIntOrNull() ?: defaultLimit
            val page = call.query["page"]?.toIntOrNull() ?: 0
            return items.drop(page * limit).take(limit)
        }

        fun session(call: Call): JsonObject {
            val session = store.get("partnerSessions", call.param("sessionId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such session")
            if (text(session, "userId") != myId(call)) throw HttpError(HTTP_FORBIDDEN, "Not your session")
            return session
        }

        fun subscription(call: Call): JsonObject {
            val subscription = store.get("partnerSubscriptions", call.param("subscriptionId"))
                ?: throw HttpError(HTTP_NOT_FOUND, "No such subscription")
            if (text(subscription, "userId") != myId(call)) throw HttpError(HTTP_FORBIDDEN, "Not your subscription")
            return subscription
        }

        // Grooming subscriptions and sessions.

        backend.route("GET", "api/v2/users/{userId}/partner-subscriptions") { call ->
            val userId = myId(call)
            // Each answers with its current session, which names the subscription the app books in.
            val subscriptions = store.all("partnerSubscriptions").filter { text(it, "userId") == userId }.map { s ->
                s.deepCopy().apply { if (get("session") == null) add("session", JsonObject().apply { addProperty("subscriptionId", text(s, "id")) }) }
            }
            ok(array(subscriptions), subscriptions.size)
        }

        backend.route("PATCH", "api/v2/users/{userId}/partner-subscriptions/{subscriptionId}") { call ->
            ok(subscription(call))
        }

        backend.route("POST", "api/v2/users/{userId}/partner-subscriptions/{subscriptionId}/book-session") { call ->
            val subscription = subscription(call)
            val scheduledAt = call.json().get("scheduledAt")?.asLong ?: throw HttpError(HTTP_BAD_REQUEST, "scheduledAt is required")
            if (scheduledAt <= System.currentTimeMillis()) throw HttpError(HTTP_BAD_REQUEST, "Pick a time in the future")
            val seed = subscription.getAsJsonObject("seedSession") ?: JsonObject()
            val session = JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("userId", text(subscription, "userId"))
                addProperty("subscriptionId", text(subscription, "id"))
                addProperty("scheduledAt", scheduledAt)
                addProperty("status", "UPCOMING")
                // The subscription's groomer ("partner" of its seed session) takes the slot.
                val partner = text(seed, "partner")
                addProperty("isPartnerUnassigned", partner == null)
                if (partner != null) add("partner", JsonObject().apply { addProperty("id", partner) })
                addProperty("createdAt", System.currentTimeMillis())
                add("products", seed.get("products") ?: JsonArray())
                add("pets", seed.get("pets") ?: JsonArray())
            }
            store.insert("partnerSessions", session, "id")
            done("Session booked")
        }

        backend.route("POST", "api/v2/users/{userId}/partner-subscriptions/{subscriptionId}/cancellation-request") { call ->
            val subscription = subscription(call)
            subscription.add("cancellationRequest", JsonObject().apply {
                addProperty("mode", call.json().get("mode")?.asString ?: "CANCEL_AT_CYCLE_END")
                addProperty("status", "PENDING")
                addProperty("createdAt", System.currentTimeMillis())
            })
            done("Cancellation requested")
        }

        backend.route("GET", "api/v2/partners/{partnerId}") { call ->
            ok(store.get("partners", call.param("partnerId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such partner"))
        }

        backend.route("POST", "api/v2/users/{userId}/partner-sessions") { call ->
            val userId = myId(call)
            val statuses = call.json().getAsJsonArray("status")?.map { it.asString }.orEmpty()
            val sessions = store.all("partnerSessions").filter { text(it, "userId") == userId }
                .filter { statuses.isEmpty() || text(it, "status") in statuses }
            ok(array(page(sessions, call, 20)), sessions.size)
        }

        backend.route("GET", "api/v2/users/{userId}/partner-sessions/{sessionId}") { call -> ok(session(call)) }

        // Cancelling or rescheduling a session; updateType says which.
        backend.route("PATCH", "api/v2/users/{userId}/partner-sessions/{sessionId}") { call ->
            val session = session(call)
            if (text(session, "status") in listOf("COMPLETED", "CANCELLED")) throw HttpError(HTTP_BAD_REQUEST, "The session is over")
            val body = call.json()
            when (call.query["updateType"]) {
                "SESSION_CANCELLED" -> {
                    session.addProperty("status", "CANCELLED")
                    session.addProperty("cancelledAt", System.currentTimeMillis())
                    session.add("cancellationReason", body.get("cancellationReason"))
                }
                "SESSION_RESCHEDULED" -> {
                    val at = body.get("scheduledAt")?.asLong ?: throw HttpError(HTTP_BAD_REQUEST, "scheduledAt is required")
                    session.addProperty("scheduledAt", at)
                    session.addProperty("sessionRescheduledAt", System.currentTimeMillis())
                }
                else -> throw HttpError(HTTP_BAD_REQUEST, "Unknown updateType")
            }
            done("Session updated")
        }

        backend.route("PATCH", "api/v2/partner-sessions/{sessionId}/feedback") { call ->
            val session = store.get("partnerSessions", call.param("sessionId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such session")
            if (text(session, "userId") != myId(call)) throw HttpError(HTTP_FORBIDDEN, "Not your session")
            val feedback = call.json()
            val rating = feedback.get("rating")?.asDouble ?: 0.0
            if (rating < 1 || rating > 5) throw HttpError(HTTP_BAD_REQUEST, "Rate from 1 to 5")
            session.add("feedback", feedback)
            done("Thanks for your feedback")
        }

        // Events.

        fun event(call: Call) = store.get("events", call.param("eventId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such event")

        backend.route("GET", "api/v2/cms/users/events") { call ->
            val userId = myId(call)
            val bookings = store.all("events").sortedBy { it.get("eventDateTime")?.asLong ?: 0L }.mapNotNull { event ->
                event.getAsJsonArray("subscribers")?.map { it.asJsonObject }?.firstOrNull { text(it, "userId") == userId }?.let { s ->
                    JsonObject().apply {
                        addProperty("eventId", text(event, "id"))
                        addProperty("userId", userId)
                        add("createdAt", s.get("createdAt"))
                        add("updatedAt", s.get("updatedAt"))
                        add("attendedAt", s.get("attendedAt"))
                        add("event", event)
                    }
                }
            }
            ok(array(page(bookings, call, 20)), bookings.size)
        }

        backend.route("GET", "api/v2/cms/events") { call ->
            myId(call)
            val events = store.all("events").filter { it.get("isVisible")?.asBoolean ?: true }
                .sortedBy { it.get("eventDateTime")?.asLong ?: 0L }
            ok(array(page(events, call, 20)), events.size)
        }

        backend.route("GET", "api/v2/cms/events/{eventId}") { call ->
            myId(call)
            ok(event(call))
        }

        // A free event is booked at once; a paid one answers with the draft order to pay.
        backend.route("PATCH", "api/v2/cms/events/{eventId}/subscribe") { call ->
            val userId = myId(call)
            val event = event(call)
            if ((event.get("eventEndDateTime")?.asLong ?: Long.MAX_VALUE) < System.currentTimeMillis())
                throw HttpError(HTTP_BAD_REQUEST, "This event is over")
            val subscribers = event.getAsJsonArray("subscribers") ?: JsonArray().also { event.add("subscribers", it) }
            if (subscribers.any { text(it.asJsonObject, "userId") == userId }) throw HttpError(HTTP_BAD_REQUEST, "You are already registered")
            val productId = event.get("productId")?.asLong ?: 0L
            if (productId != 0L) {
                val order = JsonObject().apply {
                    addProperty("id", store.newId())
                    addProperty("eventId", text(event, "id"))
                    addProperty("productId", productId)
                    addProperty("phoneNumber", call.json().get("phoneNumber")?.asString)
                }
                return@route ok(store.insert("draftOrders", order, "id"))
            }
            val now = System.currentTimeMillis()
            subscribers.add(JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("eventId", text(event, "id"))
                addProperty("userId", userId)
                addProperty("createdAt", now)
                addProperty("updatedAt", now)
                addProperty("attendedAt", 0)
            })
            ok(null)
        }

        // Business listings. The fixed paths come first so that {listingId} does not take them.

        backend.route("GET", "api/v2/business-listings/categories") { call ->
            myId(call)
            val categories = store.all("businessCategories")
            ok(array(categories), categories.size)
        }

        backend.route("GET", "api/v2/business-listings/search") { call ->
            myId(call)
            val text = call.query["text"].orEmpty().lowercase()
            val found = store.all("businessListings").filter { text(it, "name").orEmpty().lowercase().contains(text) }
            ok(array(page(found, call, 20)), found.size)
        }

        backend.route("GET", "api/v2/business-listings/categories/{categoryId}") { call ->
            myId(call)
            val category = call.param("categoryId")
            val found = store.all("businessListings").filter { listing ->
                listing.getAsJsonArray("categories")?.any { text(it.asJsonObject, "id") == category } == true
            }
            ok(array(page(found, call, 20)), found.size)
        }

        backend.route("GET", "api/v2/business-listings") { call ->
            myId(call)
            val listings = store.all("businessListings")
            ok(array(page(listings, call, 20)), listings.size)
        }

        backend.route("GET", "api/v2/business-listings/{listingId}") { call ->
            myId(call)
            ok(store.get("businessListings", call.param("listingId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such listing"))
        }
    }
}
