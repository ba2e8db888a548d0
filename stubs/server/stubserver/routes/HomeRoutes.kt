/*
 * Registers stub HTTP routes for coins, missions, the daily boop game, memory posts, prompts,
 * topic articles, event attendance, pet notes and pet edits, reading and writing documents in the
 * backend's store. The caller is found by me from the authorization or access_token header; mine
 * also requires the userId path segment to name that caller, while the articles route checks no
 * caller at all. The coin balance is summed from the user's tokenHistory entries, adding credits
 * and subtracting every other type. boopCoins, callable from outside, pays COINS_PER_BOOP only for
 * a post among the picks that the boop route stores under the user's key for today.
 */
package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import stubserver.Call
import stubserver.HttpError
import stubserver.Routes
import stubserver.Store
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.time.LocalDate

/**
 * The home endpoints: coins (balance and history in store "tokenHistory", credited by StubBackend.award), daily missions
 * ("missions"), the daily boop game (the day's picks in "games"), memory posts (posts of type
 * MEMORY in "posts"), memory prompts ("prompts"), topic articles ("articles"), event attendance
 * (events in "events" with their "subscribers"), pet notes ("notes") and pet updates (the pets in
 * the user's "petProfiles"). The signed-in user is the one in "users" whose accessToken is the
 * request's token ("token-<id>" for a test's own sign-in).
 */
object HomeRoutes : Routes {
    /** How many posts one day's boop game holds. */
    const val BOOPS_PER_DAY = 5
    /** The coins that booping one of the day's pictures earns. */
    const val COINS_PER_BOOP = 5

    /** The coins a like of [postId] earns [userId]: [COINS_PER_BOOP] when the post is one of the user's picks today. */
    fun boopCoins(store: Store, userId: String, postId: String): Int =
        if (store.get("games", "$userId-${LocalDate.now()}")?.getAsJsonArray("postIds")?.any { it.asString == postId } == true) COINS_PER_BOOP else 0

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

        fun text(doc: JsonObject, field: String): String? = doc.get(field)?.takeUnless { it is JsonNull }?.asString

        fun me(call: Call): JsonObject {
            val token = (call.headers["authorization"] ?: call.headers["access_token"])?.substringAfter(' ')?.trim()
            return store.all("users").firstOrNull { text(it, "accessToken") == token || token == "token-" + text(it, "id") }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
        }

        fun myId(call: Call) = text(me(call), "id")!!

        fun mine(call: Call): String {
            val id = myId(call)
            if (id != call.param("userId")) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            return id
        }

        /** A page of [items]: [page] counts from 0, as the app's pagers do. */
        fun page(items: List<JsonObject>, call: Call, defaultLimit: Int): List<JsonObject> {
            val limit = call.query["limit"]?.toIntOrNull() ?: defaultLimit
            val page = call.query["page"]?.toIntOrNull() ?: 0
            return items.drop(page * limit).take(limit)
        }

        fun tokenValue(entry: JsonObject) = entry.getAsJsonArray("token_value").sumOf { it.asJsonObject.get("value").asInt }

        fun balance(userId: String) = store.all("tokenHistory").filter { text(it, "userId") == userId }.sumOf {
            if (text(it, "transaction_type").equals("credit", true)) tokenValue(it) else -tokenValue(it)
        }

        backend.route("GET", "api/v2/users/{userId}/tokens") { call ->
            val userId = mine(call)
            val token = JsonObject().apply {
                addProperty("value", balance(userId))
                addProperty("type", "COIN")
            }
            ok(array(listOf(token)))
        }

        backend.route("POST", "api/v2/users/{userId}/tokens/history") { call ->
            val userId = mine(call)
            val body = call.json()
            val type = body.get("transaction_type")?.asString ?: "all"
            val entries = store.all("tokenHistory")
                .filter { text(it, "userId") == userId && (type == "all" || text(it, "transaction_type").equals(type, true)) }
                .sortedByDescending { text(it, "created_at") }
            val limit = body.get("page_size")?.asInt ?: 10
            val page = body.get("page")?.asInt ?: 0
            ok(array(entries.drop(page * limit).take(limit)), entries.size)
        }

        backend.route("GET", "api/v2/missions") { call ->
            val userId = myId(call)
            ok(JsonObject().apply {
                addProperty("userId", userId)
                add("data", array(store.all("missions")))
                addProperty("lastResetAt", LocalDate.now().toEpochDay() * 86_400_000L)
            })
        }

        backend.route("GET", "api/v2/users/{userId}/games/boop") { call ->
            val userId = mine(call)
            val today = LocalDate.now().toString()
            val key = "$userId-$today"
            // The day's picks are fixed at the first request: the newest pictures by other users.
            val game = store.get("games", key) ?: store.insert("games", JsonObject().apply {
                addProperty("id", key)
                add("postIds", array(store.all("posts")
                    .filter { !it.get("isDeleted").asBoolean && !text(it, "imageUrl").isNullOrEmpty() }
                    .filter { it.getAsJsonObject("createdBy")?.let { by -> text(by, "id") } != userId }
                    .sortedByDescending { it.get("createdAt").asLong }
                    .take(BOOPS_PER_DAY)
                    .map { it.get("id") }))
            }, "id")
            val picks = game.getAsJsonArray("postIds").mapNotNull { store.get("posts", it.asString) }
            val booped = picks.filter { post -> post.getAsJsonArray("likedBy")?.any { it.asString == userId } == true }
            ok(JsonObject().apply {
                add("posts", array(picks - booped.toSet()))
                addProperty("progress", booped.size)
                addProperty("gameDate", today)
            })
        }

        backend.route("GET", "api/v2/users/{userId}/posts/memory") { call ->
            val userId = call.param("userId")
            me(call)
            val memories = store.all("posts").filter {
                !it.get("isDeleted").asBoolean && text(it, "postType") == "MEMORY" &&
                    it.getAsJsonObject("createdBy")?.let { by -> text(by, "id") } == userId
            }.sortedByDescending { it.get("createdAt").asLong }
            ok(array(page(memories, call, 60)), memories.size)
        }

        backend.route("GET", "api/v2/cms/prompts") { call ->
            me(call)
            val prompts = store.all("prompts").filter { it.get("isVisible")?.asBoolean != false }.sortedBy { it.get("priority")?.asInt ?: 0 }
            ok(array(prompts), prompts.size)
        }

        backend.route("GET", "api/v2/cms/post-categories/{categoryId}/posts") { call ->
            val category = call.param("categoryId")
            val articles = store.all("articles").filter { it.getAsJsonObject("category")?.let { c -> text(c, "id") } == category }
                .sortedBy { it.get("priority")?.asInt ?: 0 }
            ok(array(page(articles, call, 10)), articles.size)
        }

        backend.route("GET", "api/v2/cms/events/{eventId}/attendance") { call ->
            val userId = myId(call)
            val event = store.get("events", call.param("eventId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such event")
            val subscriber = event.getAsJsonArray("subscribers")?.map { it.asJsonObject }?.firstOrNull { text(it, "userId") == userId }
                ?: throw HttpError(HTTP_BAD_REQUEST, "You have not registered for this event")
            val alreadyMarked = (subscriber.get("attendedAt")?.asLong ?: 0L) > 0
            if (!alreadyMarked) subscriber.addProperty("attendedAt", System.currentTimeMillis())
            JsonObject().apply {
                addProperty("statusCode", HTTP_OK)
                addProperty("message", if (alreadyMarked) "Attendance already marked" else "Attendance marked")
            }
        }

        fun note(call: Call): JsonObject {
            val note = store.get("notes", call.param("noteId"))?.takeIf { text(it, "petId") == call.param("petId") }
                ?: throw HttpError(HTTP_NOT_FOUND, "No such note")
            if (text(note, "createdBy") != myId(call)) throw HttpError(HTTP_FORBIDDEN, "Not your note")
            return note
        }

        /** The notes of the call's pet that the signed-in user wrote, latest first. */
        fun petNotes(call: Call): List<JsonObject> {
            val userId = myId(call)
            return store.all("notes").filter { text(it, "petId") == call.param("petId") && text(it, "createdBy") == userId }
                .sortedByDescending { it.get("updatedAt").asLong }
        }

        backend.route("GET", "api/v2/pets/{petId}/notes") { call ->
            val notes = petNotes(call)
            ok(array(notes), notes.size)
        }

        backend.route("POST", "api/v2/pets/{petId}/notes") { call ->
            val content = call.json().get("content")?.asString.orEmpty()
            if (content.isBlank()) throw HttpError(HTTP_BAD_REQUEST, "A note needs some text")
            val now = System.currentTimeMillis()
            ok(store.insert("notes", JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("content", content)
                addProperty("petId", call.param("petId"))
                addProperty("createdBy", myId(call))
                addProperty("createdAt", now)
                addProperty("updatedAt", now)
            }, "id"))
        }

        backend.route("PATCH", "api/v2/pets/{petId}/notes/{noteId}") { call ->
            val note = note(call)
            val content = call.json().get("content")?.asString.orEmpty()
            if (content.isBlank()) throw HttpError(HTTP_BAD_REQUEST, "A note needs some text")
            note.addProperty("content", content)
            note.addProperty("updatedAt", System.currentTimeMillis())
            ok(note)
        }

        backend.route("PATCH", "api/v2/users/{userId}/pets/{petId}") { call ->
            mine(call)
            val pet = me(call).getAsJsonArray("petProfiles")?.map { it.asJsonObject }
                ?.firstOrNull { text(it, "_id") == call.param("petId") || text(it, "id") == call.param("petId") }
                ?: throw HttpError(HTTP_NOT_FOUND, "No such pet")
            for ((key, value) in call.json().entrySet()) {
                if (key != "id" && key != "_id") pet.add(key, value)
            }
            // The answer is the user with its pets, which the pet form's save stores as the user; the saved pet carries its notes.
            ok(me(call).deepCopy().apply {
                remove("accessToken")
                getAsJsonArray("petProfiles").map { it.asJsonObject }.first { it == pet }.add("notes", array(petNotes(call)))
            })
        }
    }
}
