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
 * The notifications part's endpoints: device registration for push ("devices", keyed by user id
 * and FCM token), the in-app notifications of a user ("notifications", by "receiverUserId"), the
 * like/comment mute flags (on the user, as "userNotificationPreferences"), the search of users,
 * posts, events ("events") and articles ("articles"), and the personal dashboard's sections
 * ("uiSections"; a quick action's walks and grooming come from "walkingSessions" and "partnerSessions",
 * the reminders from "reminders") and priority banners ("priorityBanners"). The signed-in user is the one in
 * "users" whose accessToken is the request's token ("token-<id>" for a test's own sign-in).
 */
object NotificationsRoutes : Routes {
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

        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

        fun text(doc: JsonObject, field: String): String? = doc.get(field)?.takeUnless { it is JsonNull || !it.isJsonPrimitive }?.asString

        fun me(call: Call): JsonObject {
            val token = (call.headers["authorization"] ?: call.headers["access_token"])?.substringAfter(' ')?.trim()
            return store.all("users").firstOrNull { text(it, "accessToken") == token || token == "token-" + text(it, "id") }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
        }

        fun mine(call: Call): String {
            val id = text(me(call), "id")!!
            if (id != call.param("userId")) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            return id
        }

        /** A page of [items]: page counts from 0. */
        fun page(items: List<JsonObject>, call: Call, defaultLimit: Int): List<JsonObject> {
            val limit = call.query["limit"]?.toIntOrNull() ?: defaultLimit
            val page = call.query["page"]?.toIntOrNull() ?: 0
            return items.drop(page * limit).take(limit)
        }

        /** Whether any of [fields] of [doc] holds [query], ignoring case; an empty query matches all. */
        fun matches(doc: JsonObject, query: String, vararg fields: String) =
            fields.any { text(doc, it).orEmpty().contains(query.trim(), ignoreCase = true) }

        fun visible(doc: JsonObject) = doc.get("isVisible")?.takeUnless { it is JsonNull }?.asBoolean ?: true

        // ***** PUSH DEVICES *****
        backend.route("POST", "api/v2/users/{userId}/devices") { call ->
            val userId = mine(call)
            val body = call.json()
            val token = text(body, "firebaseId") ?: throw HttpError(HTTP_BAD_REQUEST, "firebaseId is required")
            body.addProperty("userId", userId)
            body.addProperty("registeredAt", System.currentTimeMillis())
            ok(store.insert("devices", body.apply { addProperty("id", "${userId}_$token") }, "id"))
        }
        backend.route("PATCH", "api/v2/users/{userId}/devices/{fcmToken}") { call ->
            val userId = mine(call)
            ok(store.update("devices", "${userId}_${call.param("fcmToken")}", call.json()) ?: throw HttpError(HTTP_NOT_FOUND, "No such device"))
        }

        // ***** IN-APP NOTIFICATIONS *****
        backend.route("GET", "api/v2/users/{userId}/notifications") { call ->
            val userId = mine(call)
            val mineOnly = store.all("notifications").filter { text(it, "receiverUserId") == userId }
                .sortedByDescending { it.get("createdAt")?.asLong ?: 0L }
            ok(array(mineOnly), mineOnly.size)
        }
        backend.route("PATCH", "api/v2/users/notification/preference") { call ->
            val user = me(call)
            val preferences = user.getAsJsonObject("userNotificationPreferences") ?: JsonObject()
            for ((kind, value) in call.json().entrySet()) preferences.add(kind, value)
            user.add("userNotificationPreferences", preferences)
            ok(null, 0)
        }

        // ***** SEARCH *****
        backend.route("GET", "api/v2/users/search") { call ->
            me(call)
            val name = call.query["name"].orEmpty()
            val found = store.all("users").filter { !(it.get("isDeleted")?.asBoolean ?: false) && matches(it, name, "name") }
                .map { it.deepCopy().apply { remove("accessToken") } }
            ok(array(page(found, call, 10)), found.size)
        }
        backend.route("POST", "api/v2/posts/search") { call ->
            me(call)
            val body = call.json()
            val key = text(body, "key").orEmpty().ifBlank { "content" }
            val found = store.all("posts").filter { !(it.get("isDeleted")?.asBoolean ?: false) && matches(it, text(body, "value").orEmpty(), key) }
                .sortedByDescending { it.get("createdAt")?.asLong ?: 0L }
            ok(array(page(found, call, 10)), found.size)
        }
        backend.route("GET", "api/v2/cms/events/search") { call ->
            val query = call.query["text"].orEmpty()
            val found = store.all("events").filter { visible(it) && matches(it, query, "title", "description") }
                .sortedBy { it.get("eventDateTime")?.asLong ?: 0L }
            ok(array(page(found, call, 10)), found.size)
        }
        backend.route("GET", "api/v2/cms/posts/search") { call ->
            val query = call.query["text"].orEmpty()
            val found = store.all("articles").filter { visible(it) && matches(it, query, "title", "description") }
                .sortedBy { it.get("priority")?.asInt ?: 0 }
            ok(array(page(found, call, 10)), found.size)
        }

        // ***** PERSONAL DASHBOARD *****
        fun rank(section: JsonObject) = section.getAsJsonObject("priority")?.getAsJsonObject("normal")?.get("week1")?.asInt ?: 0
        backend.route("POST", "api/v2/ui-sections") { call ->
            val user = me(call)
            val section = text(call.json(), "section") ?: throw HttpError(HTTP_BAD_REQUEST, "section is required")
            // The app asks for its personal dashboard by the user's id: that is the dashboard's own sections ("PD") with
            // those kept for that user alone.
            val names = if (section == text(user, "id")) setOf("PD", section) else setOf(section)
            val found = store.all("uiSections").filter { text(it, "section") in names && visible(it) }.sortedBy(::rank)
            ok(array(found), found.size)
        }
        backend.route("GET", "api/v2/ui-sections/{sectionId}") { call ->
            val user = me(call)
            val section = store.get("uiSections", call.param("sectionId"))?.deepCopy() ?: throw HttpError(HTTP_NOT_FOUND, "No such section")
            // A quick action's subsection holds the user's ongoing and upcoming walks or grooming sessions, a
            // reminders section the reminders of the user's pets; any other section its own data.
            val userId = text(user, "id")
            val pets = user.getAsJsonArray("petProfiles")?.mapNotNull { text(it.asJsonObject, "_id") ?: text(it.asJsonObject, "id") }.orEmpty()
            fun upcoming(docs: List<JsonObject>) = docs.filter { text(it, "status") in listOf("ONGOING", "UPCOMING") }.sortedBy { it.get("scheduledAt")?.asLong ?: 0L }
            val items = when (call.query["subSectionType"] ?: text(section, "type")) {
                "DOG_WALKING" -> upcoming(store.all("walkingSessions").filter { it.getAsJsonObject("user")?.let { owner -> text(owner, "id") } == userId })
                "GROOMING" -> upcoming(store.all("partnerSessions").filter { text(it, "userId") == userId })
                "REMINDERS" -> store.all("reminders").filter { text(it, "petId") in pets }.sortedBy { it.get("dateTime")?.asLong ?: 0L }
                else -> section.get("data")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
            }
            if (items != null) section.add("data", array(page(items, call, 10)))
            ok(section)
        }
        backend.route("GET", "api/v2/users/{userId}/priority-banner") { call ->
            val userId = mine(call)
            val banners = store.all("priorityBanners").filter { (text(it, "userId") ?: userId) == userId && !(it.get("isDismiss")?.asBoolean ?: false) }
            ok(array(banners), banners.size)
        }
    }
}
