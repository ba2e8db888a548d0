/*
 * Serves the community feed, posts, polls, likes, bookmarks, comments and media uploads straight
 * from the in-memory store, changing the stored JSON objects in place, so later reads see the same
 * objects a response returned. Deleting only sets isDeleted, and post lookups through post and
 * comment skip such posts. A root comment's threadId is its own id, and a reply takes its parent's
 * threadId, so replies to replies still hang under the root when thread groups them for reading. A
 * first like can award coins through HomeRoutes.boopCoins and backend.award.
 */
package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import stubserver.Call
import stubserver.HttpError
import stubserver.Reply
import stubserver.Routes
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * The community endpoints: the mixed feed, posts with their polls, likes and bookmarks, comments
 * and replies, and the upload URLs for post media. Posts live in store "posts", polls in "polls"
 * (by post id), comments in "comments" and uploaded files in "uploads". The signed-in user is
 * the one in store "users" whose accessToken is the request's bearer token.
 */
object CommunityRoutes : Routes {
    override fun install(backend: StubBackend) {
        val store = backend.store

        fun me(call: Call): JsonObject {
            val token = call.headers["authorization"]?.substringAfter(' ')?.trim()
            // A login stores the token on the user; the tests' sign-in issues "token-<user id>".
            return store.all("users").firstOrNull { it.get("accessToken")?.takeUnless { v -> v is JsonNull }?.asString == token }
                ?: token?.removePrefix("token-")?.let { store.get("users", it) }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
        }

        fun author(user: JsonObject) = JsonObject().apply {
            add("id", user.get("_id") ?: user.get("id"))
            add("name", user.get("name") ?: JsonPrimitive(""))
            add("email", user.get("email") ?: JsonPrimitive(""))
            add("photoUrl", user.get("photoUrl") ?: JsonPrimitive(""))
            add("type", user.get("type") ?: JsonPrimitive("USER"))
        }

        fun userId(user: JsonObject) = (user.get("_id") ?: user.get("id")).asString

        fun ok(data: JsonElement?, total: Int = 1, coins: Int = 0) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", "Success")
            addProperty("totalCount", total)
            addProperty("status", 1)
            add("data", JsonObject().apply {
                add("data", data ?: JsonNull.INSTANCE)
                addProperty("totalCount", total)
                addProperty("coinsEarned", coins)
            })
            addProperty("timestamp", System.currentTimeMillis())
        }

        fun post(call: Call, name: String = "postId"): JsonObject =
            store.get("posts", call.param(name))?.takeUnless { it.get("isDeleted").asBoolean } ?: throw HttpError(HTTP_NOT_FOUND, "Post not found")

        fun strings(element: JsonElement?): JsonArray = element?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

        /** Adds [id] to the list [field] of [doc] when [on], takes it out otherwise. */
        fun toggle(doc: JsonObject, field: String, id: String, on: Boolean) {
            val list = strings(doc.get(field))
            val rest = JsonArray().apply { list.filter { it.asString != id }.forEach { add(it) } }
            if (on) rest.add(id)
            doc.add(field, rest)
        }

        fun poll(postId: String): JsonObject {
            val poll = store.get("polls", postId) ?: throw HttpError(HTTP_NOT_FOUND, "This post has no poll")
            poll.addProperty("totalUpVotes", poll.getAsJsonArray("polls").sumOf { strings(it.asJsonObject.get("upvotes")).size() })
            return poll
        }

        /** Root comments of a post, oldest first, each with its replies in childComments. */
        fun thread(postId: String): JsonArray {
            val all = store.all("comments").filter { it.get("postId").asString == postId }.sortedBy { it.get("createdAt").asLong }
            return JsonArray().apply {
                all.filter { it.get("isRoot").asBoolean }.forEach { root ->
                    val copy = root.deepCopy()
                    copy.add("childComments", JsonArray().apply {
                        all.filter { !it.get("isRoot").asBoolean && it.get("threadId").asString == root.get("id").asString }.forEach { add(it) }
                    })
                    add(copy)
                }
            }
        }

        fun comment(call: Call, postId: String, threadId: String?): JsonObject {
            val body = call.json()
            val text = body.get("comment")?.asString.orEmpty()
            val image = body.get("imageUrl")?.asString.orEmpty()
            if (text.isBlank() && image.isBlank()) throw HttpError(HTTP_BAD_REQUEST, "A comment needs text or an image")
            val post = store.get("posts", postId)?.takeUnless { it.get("isDeleted").asBoolean } ?: throw HttpError(HTTP_NOT_FOUND, "Post not found")
            val id = store.newId()
            val doc = JsonObject().apply {
                addProperty("id", id)
                addProperty("comment", text)
                addProperty("imageUrl", image)
                addProperty("videoUrl", "")
                addProperty("createdAt", System.currentTimeMillis())
                add("createdBy", author(me(call)))
                addProperty("isRoot", threadId == null)
                addProperty("isDeleted", false)
                add("likedBy", JsonArray())
                addProperty("postId", postId)
                addProperty("threadId", threadId ?: id)
                add("childComments", JsonArray())
            }
            store.insert("comments", doc, "id")
            strings(post.get("comments")).also { it.add(id); post.add("comments", it) }
            return doc
        }

        backend.route("GET", "api/v2/mix-feed") { call ->
            val limit = call.query["limit"]?.toIntOrNull() ?: 10
            // Pages are numbered from 0, as the app's feed source counts them.
            val page = (call.query["page"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
            val posts = store.all("posts").filter { !it.get("isDeleted").asBoolean }.sortedByDescending { it.get("createdAt").asLong }
            ok(JsonArray().apply { posts.drop(page * limit).take(limit).forEach { add(it) } }, posts.size)
        }

        backend.route("GET", "api/v2/pinned-posts") { _ ->
            val pinned = store.all("posts").filter { !it.get("isDeleted").asBoolean && it.get("isPinned").asBoolean }
            ok(JsonArray().apply { pinned.forEach { add(it) } }, pinned.size)
        }

        backend.route("POST", "api/v2/posts") { call ->
            val body = call.json()
            val user = me(call)
            val content = body.get("content")?.asString.orEmpty()
            val type = body.get("postType")?.asString ?: "BASIC"
            val options = strings(body.get("polls"))
            if (type == "POLL" && options.size() < 2) throw HttpError(HTTP_BAD_REQUEST, "A poll needs at least two options")
            if (content.isBlank() && body.get("imageUrl")?.asString.isNullOrEmpty() && body.get("videoUrl")?.asString.isNullOrEmpty() && type != "POLL") {
                throw HttpError(HTTP_BAD_REQUEST, "A post needs text, a photo or a video")
            }
            val id = store.newId()
            val post = JsonObject().apply {
                addProperty("id", id)
                addProperty("content", content)
                addProperty("imageUrl", body.get("imageUrl")?.asString.orEmpty())
                addProperty("videoUrl", body.get("videoUrl")?.asString.orEmpty())
                add("tags", strings(body.get("tags")))
                addProperty("postType", type)
                addProperty("createdAt", System.currentTimeMillis())
                add("createdBy", author(user))
                add("likedBy", JsonArray())
                add("bookmarkedBy", JsonArray())
                add("comments", JsonArray())
                addProperty("isDeleted", false)
                addProperty("isPinned", false)
                addProperty("status", 1)
                addProperty("slug", "post-$id")
            }
            store.insert("posts", post, "id")
            if (type == "POLL") {
                store.insert("polls", JsonObject().apply {
                    addProperty("id", id)
                    addProperty("postId", id)
                    addProperty("pollQuestion", body.get("pollQuestion")?.asString ?: content)
                    add("polls", JsonArray().apply {
                        options.forEachIndexed { i, option ->
                            add(JsonObject().apply {
                                addProperty("id", "$id-$i")
                                addProperty("poll", option.asString)
                                add("upvotes", JsonArray())
                            })
                        }
                    })
                }, "postId")
            }
            ok(post)
        }

        backend.route("PATCH", "api/v2/posts/{postId}") { call ->
            val post = post(call)
            if (post.getAsJsonObject("createdBy").get("id").asString != userId(me(call))) throw HttpError(HTTP_FORBIDDEN, "Only the author can edit a post")
            val body = call.json()
            for (field in listOf("content", "imageUrl", "videoUrl", "tags")) {
                body.get(field)?.takeUnless { it is JsonNull }?.let { post.add(field, it) }
            }
            post.addProperty("modifiedAt", System.currentTimeMillis())
            ok(post)
        }

        backend.route("GET", "api/v2/public/posts/{postID}") { call -> ok(post(call, "postID")) }

        backend.route("DELETE", "api/v2/posts/{postId}") { call ->
            val post = post(call)
            if (post.getAsJsonObject("createdBy").get("id").asString != userId(me(call))) throw HttpError(HTTP_FORBIDDEN, "Only the author can delete a post")
            post.addProperty("isDeleted", true)
            JsonObject().apply { addProperty("statusCode", HTTP_OK); addProperty("message", "Post deleted") }
        }

        backend.route("PATCH", "api/v2/posts/{post}/like") { call ->
            val post = post(call, "post")
            val userId = userId(me(call))
            val liked = call.json().get("liked")?.asBoolean ?: true
            // A first like of one of the day's boop-game pictures earns coins.
            val coins = if (liked && strings(post.get("likedBy")).none { it.asString == userId }) HomeRoutes.boopCoins(store, userId, post.get("id").asString) else 0
            toggle(post, "likedBy", userId, liked)
            ok(post, coins = backend.award(userId, coins, "Daily boop"))
        }

        backend.route("PATCH", "api/v2/posts/{post}/bookmark") { call ->
            val post = post(call, "post")
            toggle(post, "bookmarkedBy", userId(me(call)), call.json().get("bookmarked")?.asBoolean ?: true)
            ok(post)
        }

        backend.route("GET", "api/v2/posts/{postID}/polls") { call -> ok(poll(post(call, "postID").get("id").asString)) }

        backend.route("PATCH", "api/v2/posts/{postID}/polls/{poll}") { call ->
            val postId = post(call, "postID").get("id").asString
            val poll = poll(postId)
            val me = userId(me(call))
            val options = poll.getAsJsonArray("polls").map { it.asJsonObject }
            val chosen = options.firstOrNull { it.get("id").asString == call.param("poll") } ?: throw HttpError(HTTP_NOT_FOUND, "No such option")
            if (options.any { o -> strings(o.get("upvotes")).any { it.asString == me } }) throw HttpError(HTTP_CONFLICT, "You've already participated in this poll")
            toggle(chosen, "upvotes", me, true)
            ok(poll(postId))
        }

        backend.route("POST", "api/v2/posts/presignedurl") { call ->
            me(call)
            // The URL points back at this server's uploads route, and its signature value is only
            // the clock's nanosecond count. The PUT handler below stores the upload without
            // reading that value, whereas a presigned storage URL is checked against its
            // signature.
            ok(JsonPrimitive("${backend.baseUrl}uploads/${store.newId()}?signature=${System.nanoTime()}"))
        }

        backend.route("PUT", "uploads/{name}") { call ->
            store.insert("uploads", JsonObject().apply {
                addProperty("name", call.param("name"))
                addProperty("contentType", call.headers["content-type"].orEmpty())
                addProperty("size", call.body.length)
            }, "name")
            Reply(HTTP_OK, null)
        }

        backend.route("GET", "api/v2/posts/{position}/comments") { call ->
            val postId = post(call, "position").get("id").asString
            val roots = thread(postId)
            val limit = call.query["limit"]?.toIntOrNull()
            val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val shown = if (limit == null) roots else JsonArray().apply { roots.drop((page - 1) * limit).take(limit).forEach { add(it) } }
            ok(shown, roots.size())
        }

        backend.route("POST", "api/v2/posts/{postID}/comments") { call -> ok(comment(call, call.param("postID"), null)) }

        backend.route("POST", "api/v2/posts/{postID}/comments/{commentId}/reply") { call ->
            val parent = store.get("comments", call.param("commentId")) ?: throw HttpError(HTTP_NOT_FOUND, "Comment not found")
            ok(comment(call, call.param("postID"), parent.get("threadId").asString))
        }

        backend.route("PATCH", "api/v2/posts/{postId}/comments/{commentID}/like") { call ->
            val comment = store.get("comments", call.param("commentID"))?.takeUnless { it.get("isDeleted").asBoolean }
                ?: throw HttpError(HTTP_NOT_FOUND, "Comment not found")
            toggle(comment, "likedBy", userId(me(call)), call.json().get("liked")?.asBoolean ?: true)
            ok(comment)
        }

        backend.route("DELETE", "api/v2/posts/{postID}/comments/{commentID}") { call ->
            val comment = store.get("comments", call.param("commentID")) ?: throw HttpError(HTTP_NOT_FOUND, "Comment not found")
            if (comment.getAsJsonObject("createdBy").get("id").asString != userId(me(call))) throw HttpError(HTTP_FORBIDDEN, "Only the author can delete a comment")
            comment.addProperty("isDeleted", true)
            JsonObject().apply { addProperty("statusCode", HTTP_OK); addProperty("message", "Comment deleted") }
        }
    }
}
