/*
 * Serves the learn section from the in-memory store and builds each user's view when it is read.
 * Course copies get userProgress from a learnProgress record, and blog copies get isSaved and
 * isRead from a learnBlogMarks record; progress and mark create these records on first lookup, so
 * even GET routes can add them. courseProgress is the integer percentage of chapters done, so 1 of
 * 3 chapters gives 33. Completing a chapter or reading a blog awards coins through backend.award
 * only when that mark was not already set, and reports the amount in coinsEarned. Most routes take
 * the user id from the path or body; only the blog list finds the caller from the bearer token.
 */
package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import stubserver.Call
import stubserver.HttpError
import stubserver.Reply
import stubserver.Routes
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK

/**
 * The learn endpoints: the learn home, categories and their courses, a user's course progress (chapters read, quiz
 * score, task taken), blogs with their tags and each user's saved and read ones, learn search and the learn posts
 * (reels). Store "learnCategories", "learnCourses" (with categoryId), "learnBlogs" (with a "tags" list of tag slugs),
 * "learnBlogTags", "learnBanners" and "topics"; learn posts are the documents of "posts" whose category has a slug, so
 * the community comment endpoints serve them too. Progress is kept in "learnProgress" and blog marks in
 * "learnBlogMarks", by "userId:id". The first completion of a chapter and the first reading of a blog earn coins.
 */
object LearnRoutes : Routes {
    const val COINS_PER_CHAPTER = 10
    const val COINS_PER_BLOG = 5

    override fun install(backend: StubBackend) {
        val store = backend.store

        fun ok(data: JsonElement?, total: Int = 1) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", "Success")
            addProperty("totalCount", total)
            addProperty("status", 1)
            add("data", JsonObject().apply { add("data", data ?: JsonNull.INSTANCE); addProperty("totalCount", total) })
            addProperty("timestamp", System.currentTimeMillis())
        }

        fun coins(earned: Int) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", "Success")
            add("data", JsonObject().apply { addProperty("coinsEarned", earned) })
        }

        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

        fun str(doc: JsonObject, field: String): String = doc.get(field)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

        fun byPriority(name: String) = store.all(name).sortedBy { it.get("priority")?.asInt ?: 0 }

        /** The page [page] (from 0) of [limit] items, all of them without a limit. */
        fun <T> page(items: List<T>, call: Call): List<T> {
            val limit = call.query["limit"]?.toIntOrNull() ?: return items
            val page = call.query["page"]?.toIntOrNull() ?: 0
            return items.drop(page * limit).take(limit)
        }

        fun progress(userId: String, courseId: String): JsonObject =
            store.get("learnProgress", "$userId:$courseId") ?: store.insert("learnProgress", JsonObject().apply {
                addProperty("key", "$userId:$courseId"); add("chapters", JsonArray()); addProperty("quizScore", 0); addProperty("taskTaken", false)
            }, "key")

        /** A course as [userId] sees it, with userProgress. */
        fun course(doc: JsonObject, userId: String): JsonObject = doc.deepCopy().apply {
            val mark = progress(userId, str(doc, "id"))
            val total = doc.getAsJsonArray("chapters")?.size() ?: 0
            val done = mark.getAsJsonArray("chapters").size()
            add("userProgress", JsonObject().apply {
                addProperty("courseProgress", if (total == 0) 0 else done * 100 / total)
                add("quizScore", mark.get("quizScore"))
                add("taskTaken", mark.get("taskTaken"))
                addProperty("completedChapters", done)
                addProperty("totalNoOfChapters", total)
            })
        }

        fun category(doc: JsonObject, userId: String): JsonObject = doc.deepCopy().apply {
            add("courses", array(byPriority("learnCourses").filter { str(it, "categoryId") == str(doc, "id") }.map { course(it, userId) }))
        }

        fun startedCourses(userId: String) = byPriority("learnCourses").map { course(it, userId) }
            .filter { it.getAsJsonObject("userProgress").get("completedChapters").asInt > 0 }

        fun mark(userId: String, blogId: String): JsonObject = store.get("learnBlogMarks", "$userId:$blogId")
            ?: store.insert("learnBlogMarks", JsonObject().apply { addProperty("key", "$userId:$blogId"); addProperty("isSaved", false); addProperty("isRead", false) }, "key")

        /** The user whose access token the request carries, if any. */
        fun caller(call: Call): String? {
            val token = call.headers["authorization"].orEmpty().substringAfter(' ').trim()
            return store.all("users").map { (it.get("_id") ?: it.get("id"))?.asString.orEmpty() to it }
                .firstOrNull { (id, user) -> user.get("accessToken")?.takeUnless { v -> v.isJsonNull }?.asString == token || "token-$id" == token }?.first
        }

        fun blog(doc: JsonObject, userId: String?): JsonObject = doc.deepCopy().apply {
            if (userId != null) mark(userId, str(doc, "id")).let { add("isSaved", it.get("isSaved")); add("isRead", it.get("isRead")) }
        }

        fun learnPosts() = store.all("posts").filter { it.get("category")?.isJsonObject == true && str(it.getAsJsonObject("category"), "slug").isNotBlank() }
            .filter { it.get("isDeleted")?.asBoolean != true && it.get("isVisible")?.asBoolean != false }

        backend.route("GET", "api/v2/learn/home/{userId}") { call ->
            val userId = call.param("userId")
            ok(JsonObject().apply {
                add("banners", array(byPriority("learnBanners")))
                add("categories", array(byPriority("learnCategories").map { category(it, userId) }))
                add("blogs", array(store.all("learnBlogs").map { blog(it, userId) }))
                add("courses", array(startedCourses(userId)))
            })
        }

        backend.route("GET", "api/v2/learn/{userId}/category/{categoryId}") { call ->
            ok(category(store.get("learnCategories", call.param("categoryId")) ?: throw HttpError(HTTP_NOT_FOUND, "Category not found"), call.param("userId")))
        }

        backend.route("GET", "api/v2/learn/{userId}/course/{courseId}") { call ->
            ok(course(store.get("learnCourses", call.param("courseId")) ?: throw HttpError(HTTP_NOT_FOUND, "Course not found"), call.param("userId")))
        }

        backend.route("GET", "api/v2/learn/search") { call ->
            val query = call.query["query"].orEmpty().trim().lowercase()
            val userId = call.query["userId"].orEmpty()
            fun hit(doc: JsonObject) = str(doc, "title").lowercase().contains(query) || str(doc, "description").lowercase().contains(query)
            ok(JsonObject().apply {
                add("banners", JsonArray())
                add("categories", array(page(byPriority("learnCategories").filter(::hit), call).map { category(it, userId) }))
                add("blogs", array(page(store.all("learnBlogs").filter(::hit), call).map { blog(it, userId.ifBlank { null }) }))
                add("courses", array(page(byPriority("learnCourses").filter(::hit), call).map { course(it, userId) }))
            })
        }

        backend.route("PATCH", "api/v2/learn/chapter/{chapterId}/completed") { call ->
            val body = call.json()
            val courseId = body.get("courseId")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "courseId is required")
            val course = store.get("learnCourses", courseId) ?: throw HttpError(HTTP_NOT_FOUND, "Course not found")
            val chapterId = call.param("chapterId")
            if (course.getAsJsonArray("chapters")?.none { str(it.asJsonObject, "id") == chapterId } != false) throw HttpError(HTTP_NOT_FOUND, "Chapter not found")
            val done = progress(body.get("userId")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "userId is required"), courseId).getAsJsonArray("chapters")
            if (done.any { it.asString == chapterId }) coins(0) else { done.add(chapterId); coins(backend.award(body.get("userId").asString, COINS_PER_CHAPTER, "Chapter completed")) }
        }

        backend.route("PATCH", "api/v2/learn/quiz/score") { call ->
            val body = call.json()
            val quizId = body.get("quizId")?.asString.orEmpty()
            val course = store.all("learnCourses").firstOrNull { c -> c.getAsJsonArray("quizzes")?.any { str(it.asJsonObject, "id") == quizId } == true }
                ?: throw HttpError(HTTP_NOT_FOUND, "Quiz not found")
            val score = body.get("score")?.asInt ?: throw HttpError(HTTP_BAD_REQUEST, "score is required")
            if (score !in 0..100) throw HttpError(HTTP_BAD_REQUEST, "score must be 0 to 100")
            progress(body.get("userId")?.asString.orEmpty(), str(course, "id")).addProperty("quizScore", score)
            Reply(HTTP_OK, null)
        }

        backend.route("PATCH", "api/v2/learn/task-taken") { call ->
            val body = call.json()
            val taskId = body.get("taskId")?.asString.orEmpty()
            val course = store.all("learnCourses").firstOrNull { c -> c.getAsJsonArray("tasks")?.any { str(it.asJsonObject, "id") == taskId } == true }
                ?: throw HttpError(HTTP_NOT_FOUND, "Task not found")
            progress(body.get("userId")?.asString.orEmpty(), str(course, "id")).addProperty("taskTaken", body.get("taken")?.asBoolean ?: true)
            ok(null)
        }

        backend.route("GET", "api/v2/learn/user/{userId}/history") { call ->
            val started = startedCourses(call.param("userId"))
            ok(array(page(started, call)), started.size)
        }

        backend.route("GET", "api/v2/blogs") { call ->
            val tag = call.query["tag"].orEmpty()
            val blogs = store.all("learnBlogs").filter { tag.isBlank() || it.getAsJsonArray("tags")?.any { t -> t.asString == tag } == true }
            ok(array(page(blogs, call).map { blog(it, caller(call)) }), blogs.size)
        }

        backend.route("GET", "api/v2/blogs/tags") { _ -> ok(array(store.all("learnBlogTags"))) }

        backend.route("GET", "api/v2/blogs/users/{userId}/saved-blogs") { call ->
            val userId = call.param("userId")
            ok(array(store.all("learnBlogs").filter { mark(userId, str(it, "id")).get("isSaved").asBoolean }.map { blog(it, userId) }))
        }

        backend.route("POST", "api/v2/blogs/save-blog") { call ->
            val body = call.json()
            val blogId = body.get("blogId")?.asString.orEmpty()
            if (store.get("learnBlogs", blogId) == null) throw HttpError(HTTP_NOT_FOUND, "Blog not found")
            mark(body.get("userId")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "userId is required"), blogId).addProperty("isSaved", body.get("isSaved")?.asBoolean ?: true)
            coins(0)
        }

        backend.route("POST", "api/v2/blogs/read-blog") { call ->
            val body = call.json()
            val blogId = body.get("blogId")?.asString.orEmpty()
            if (store.get("learnBlogs", blogId) == null) throw HttpError(HTTP_NOT_FOUND, "Blog not found")
            val mark = mark(body.get("userId")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "userId is required"), blogId)
            if (mark.get("isRead").asBoolean) coins(0) else { mark.addProperty("isRead", true); coins(backend.award(body.get("userId").asString, COINS_PER_BLOG, "Blog read")) }
        }

        backend.route("GET", "api/v2/cms/post-categories") { _ -> ok(array(byPriority("topics"))) }

        backend.route("GET", "api/v2/cms/learn/trending") { call ->
            val posts = learnPosts().sortedByDescending { it.getAsJsonArray("likedBy")?.size() ?: 0 }
            ok(array(page(posts, call)), posts.size)
        }

        backend.route("GET", "api/v2/cms/learn/posts/{postID}") { call ->
            ok(learnPosts().firstOrNull { str(it, "id") == call.param("postID") } ?: throw HttpError(HTTP_NOT_FOUND, "Post not found"))
        }

        backend.route("GET", "api/v2/cms/learn/{slug}/posts") { call ->
            val posts = learnPosts().filter { str(it.getAsJsonObject("category"), "slug") == call.param("slug") }
            ok(array(page(posts, call)), posts.size)
        }
    }
}
