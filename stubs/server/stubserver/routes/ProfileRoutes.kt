/*
 * Serves a pet's reminders, health records, public profiles with their posts and comments, expert
 * testimonials, upload URLs, and pet and account deletion from the documents in backend.store,
 * each route a lambda registered on the backend by install. Handlers that need a caller use the
 * local me, which reads only the authorization header. It first matches a user's accessToken and,
 * failing that, looks the user up by the token with any "token-" prefix removed; a miss raises
 * HttpError with 401. Several list routes page their results with drop and take: page counts from
 * 0 and the limit defaults to 10. They wrap the page with ok, which nests it and the full count
 * under data.data and data.totalCount. A new reminder starts its own series under rootReminderId;
 * the series PATCH and DELETE routes act on every document with the target's root, while the
 * single routes touch only the target.
 */
package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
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
 * The profile endpoints: a pet's reminders (store "reminders", one document a reminder; those of
 * one name and pet form a series under the same rootReminderId), health records
 * ("healthRecords"), public profiles with their posts, memories and comments, and saved posts
 * (from "users", "posts" and "comments"), experts' testimonials ("testimonials"), upload URLs for
 * profile files, deleting a pet and deleting the account. The signed-in user is found as the other parts do: by the token of the request.
 */
object ProfileRoutes : Routes {
    override fun install(backend: StubBackend) {
        val store = backend.store

        fun me(call: Call): JsonObject {
            val token = call.headers["authorization"]?.substringAfter(' ')?.trim()
            return store.all("users").firstOrNull { it.get("accessToken")?.takeUnless { v -> v is JsonNull }?.asString == token }
                ?: token?.removePrefix("token-")?.let { store.get("users", it) }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
        }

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

        fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

        fun deleted(message: String) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", message)
        }

        fun reminder(call: Call): JsonObject = store.get("reminders", call.param("reminderId")) ?: throw HttpError(HTTP_NOT_FOUND, "Reminder not found")

        // A pet's reminders, one entry a series, each with its reminders in date order.
        backend.route("GET", "api/v2/reminders/{petId}") { call ->
            me(call)
            val series = store.all("reminders").filter { it["petId"].asString == call.param("petId") }
                .sortedBy { it["dateTime"].asLong }.groupBy { it["rootReminderId"].asString }
            ok(array(series.map { (root, reminders) ->
                JsonObject().apply {
                    addProperty("_id", root)
                    addProperty("id", reminders.first()["name"].asString)
                    addProperty("dateTime", reminders.first()["dateTime"].asLong)
                    addProperty("frequencyEnum", reminders.first()["frequency"].asString)
                    add("reminders", array(reminders))
                }
            }), series.size)
        }

        backend.route("POST", "api/v2/reminders") { call ->
            me(call)
            val body = call.json()
            for (field in listOf("name", "petId", "dateTime")) if (!body.has(field)) throw HttpError(HTTP_BAD_REQUEST, "$field is required")
            val id = store.newId()
            val saved = store.insert("reminders", JsonObject().apply {
                addProperty("id", id)
                addProperty("rootReminderId", id)
                addProperty("name", body["name"].asString)
                addProperty("petId", body["petId"].asString)
                addProperty("dateTime", body["dateTime"].asLong)
                addProperty("frequency", body.get("frequency")?.takeUnless { it is JsonNull }?.asString ?: "ONCE")
            }, "id")
            JsonObject().apply {
                addProperty("statusCode", HTTP_OK)
                addProperty("message", "Reminder created")
                addProperty("totalCount", "1")
                addProperty("status", 1)
                add("data", saved)
            }
        }

        // The series route changes every reminder of the series; the single route only the one.
        for (single in listOf(false, true)) {
            val path = if (single) "api/v2/reminders/single/{reminderId}" else "api/v2/reminders/{reminderId}"
            backend.route("PATCH", path) { call ->
                me(call)
                val target = reminder(call)
                val changes = call.json()
                val series = if (single) listOf(target) else store.all("reminders").filter { it["rootReminderId"] == target["rootReminderId"] }
                series.forEach { store.update("reminders", it["id"].asString, changes) }
                ok(target)
            }
            backend.route("DELETE", path) { call ->
                me(call)
                val target = reminder(call)
                val series = if (single) listOf(target) else store.all("reminders").filter { it["rootReminderId"] == target["rootReminderId"] }
                series.forEach { store.remove("reminders", it["id"].asString) }
                ok(JsonObject().apply { addProperty("deleted", series.size) })
            }
        }

        backend.route("GET", "api/v2/users/{userId}/health-records") { call ->
            me(call)
            val records = store.all("healthRecords").filter { it["userId"].asString == call.param("userId") }
            ok(array(records), records.size)
        }

        backend.route("POST", "api/v2/users/{userId}/health-records") { call ->
            me(call)
            val body = call.json()
            val fileUrl = body.get("fileUrl")?.takeUnless { it is JsonNull }?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "fileUrl is required")
            ok(store.insert("healthRecords", JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("userId", call.param("userId"))
                addProperty("petId", body.get("petId")?.takeUnless { it is JsonNull }?.asString ?: "")
                addProperty("fileUrl", fileUrl)
                addProperty("createdAt", System.currentTimeMillis())
            }, "id"))
        }

        backend.route("DELETE", "api/v2/users/{userId}/health-records/{recordId}") { call ->
            me(call)
            store.remove("healthRecords", call.param("recordId")) ?: throw HttpError(HTTP_NOT_FOUND, "Record not found")
            deleted("Record deleted")
        }

        backend.route("GET", "api/v2/public/users/{userId}") { call ->
            ok(store.get("users", call.param("userId"))?.deepCopy()?.apply { remove("accessToken") } ?: throw HttpError(HTTP_NOT_FOUND, "User not found"))
        }

        backend.route("GET", "api/v2/public/users/{userId}/posts/saved") { call ->
            val user = store.get("users", call.param("userId")) ?: throw HttpError(HTTP_NOT_FOUND, "User not found")
            val posts = store.all("posts").filter { post ->
                post.get("isDeleted")?.asBoolean != true &&
                    post.get("bookmarkedBy")?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asString == user["id"].asString } == true
            }
            val limit = call.query["limit"]?.toInt() ?: 10
            val page = call.query["page"]?.toInt() ?: 0
            ok(array(posts.drop(page * limit).take(limit)), posts.size)
        }

        fun createdById(doc: JsonObject) = doc.getAsJsonObject("createdBy")?.get("id")?.takeUnless { it is JsonNull }?.asString

        fun page(items: List<JsonObject>, call: Call): List<JsonObject> {
            val limit = call.query["limit"]?.toIntOrNull() ?: 10
            val page = call.query["page"]?.toIntOrNull() ?: 0
            return items.drop(page * limit).take(limit)
        }

        // Someone's posts (all kinds, or only memories), newest first; one's own under users/.
        for ((path, memories) in listOf("api/v2/public/users/{userId}/posts" to false, "api/v2/public/users/{userId}/posts/memory" to true, "api/v2/users/{userId}/posts" to false)) {
            backend.route("GET", path) { call ->
                val posts = store.all("posts").filter {
                    it.get("isDeleted")?.asBoolean != true && createdById(it) == call.param("userId") &&
                        (!memories || it.get("postType")?.takeUnless { t -> t is JsonNull }?.asString == "MEMORY")
                }.sortedByDescending { it.get("createdAt")?.asLong ?: 0 }
                ok(array(page(posts, call)), posts.size)
            }
        }

        // Someone's comments, newest first, each with the post it was left on.
        for (path in listOf("api/v2/public/users/{userId}/comments", "api/v2/users/{userId}/comments")) backend.route("GET", path) { call ->
            val comments = store.all("comments").filter { it.get("isDeleted")?.asBoolean != true && createdById(it) == call.param("userId") }
                .sortedByDescending { it.get("createdAt")?.asLong ?: 0 }
                .map { c -> c.deepCopy().apply { add("post", store.get("posts", c.get("postId").asString) ?: JsonObject()) } }
            ok(array(page(comments, call)), comments.size)
        }

        fun testimonial(call: Call): JsonObject =
            store.get("testimonials", call.param("testimonialId"))?.takeIf { it["expertId"].asString == call.param("expertId") }
                ?: throw HttpError(HTTP_NOT_FOUND, "Testimonial not found")

        backend.route("GET", "api/v2/experts/{userId}/testimonials") { call ->
            val list = store.all("testimonials").filter { it["expertId"].asString == call.param("userId") && !it["isDeleted"].asBoolean }
                .sortedByDescending { it["createdAt"].asLong }
            ok(array(page(list, call)), list.size)
        }

        // One user's testimonial for an expert: the latest they wrote.
        backend.route("GET", "api/v2/experts/{expertId}/testimonials/{userId}") { call ->
            val mine = store.all("testimonials").filter {
                it["expertId"].asString == call.param("expertId") && createdById(it) == call.param("userId") && !it["isDeleted"].asBoolean
            }.maxByOrNull { it["createdAt"].asLong }
            ok(mine ?: throw HttpError(HTTP_NOT_FOUND, "No testimonial yet"))
        }

        backend.route("POST", "api/v2/experts/{expertId}/testimonials") { call ->
            val user = me(call)
            val body = call.json()
            // An expert's testimonial is text alone (rating 0); a listing's rating goes from 1 to 5.
            val rating = body.get("rating")?.takeUnless { it is JsonNull }?.asString?.toFloatOrNull() ?: 0f
            val content = (body.get("content") ?: body.get("testimonial"))?.takeUnless { it is JsonNull }?.asString ?: ""
            if (rating < 0 || rating > 5) throw HttpError(HTTP_BAD_REQUEST, "rating must be between 1 and 5")
            if (rating == 0f && content.isBlank()) throw HttpError(HTTP_BAD_REQUEST, "A testimonial needs text or a rating")
            ok(store.insert("testimonials", JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("expertId", call.param("expertId"))
                addProperty("content", content)
                addProperty("rating", rating)
                addProperty("createdAt", System.currentTimeMillis())
                addProperty("isDeleted", false)
                add("createdBy", JsonObject().apply {
                    add("id", user.get("id"))
                    add("name", user.get("name") ?: JsonPrimitive(""))
                    add("photoUrl", user.get("photoUrl") ?: JsonPrimitive(""))
                    add("type", user.get("type") ?: JsonPrimitive("USER"))
                })
            }, "id"))
        }

        backend.route("DELETE", "api/v2/experts/{expertId}/testimonials/{testimonialId}") { call ->
            val user = me(call)
            val target = testimonial(call)
            if (createdById(target) != user["id"].asString) throw HttpError(HTTP_FORBIDDEN, "Not your testimonial")
            store.update("testimonials", target["id"].asString, JsonObject().apply { addProperty("isDeleted", true) })
            deleted("Testimonial deleted")
        }

        // An upload URL for a profile file (avatar, pet photo, health record), on this server.
        backend.route("POST", "api/v2/users/presignedurl") { call ->
            me(call)
            val category = call.query["assetCategory"] ?: throw HttpError(HTTP_BAD_REQUEST, "assetCategory is required")
            ok(JsonPrimitive("${backend.baseUrl}uploads/${category.lowercase()}-${store.newId()}?signature=${System.nanoTime()}"))
        }

        // Deleting a pet marks it deleted on its owner.
        backend.route("DELETE", "api/v2/users/{userId}/pets/{petId}") { call ->
            val user = me(call)
            if (user["id"].asString != call.param("userId")) throw HttpError(HTTP_FORBIDDEN, "Not your pet")
            val pets = user.get("petProfiles")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            val pet = pets.map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == call.param("petId") }
                ?: throw HttpError(HTTP_NOT_FOUND, "Pet not found")
            pet.addProperty("isDeleted", true)
            deleted("Pet deleted")
        }

        backend.route("DELETE", "api/v2/users/{userId}") { call ->
            val user = me(call)
            if (user["id"].asString != call.param("userId")) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            store.remove("users", call.param("userId"))
            deleted("Account deleted")
        }
    }
}
