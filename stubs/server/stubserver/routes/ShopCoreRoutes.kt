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
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * The shop's catalogue endpoints (ShopDataSource): the shop's sections ("shopSections", shaped as NewShopResponseItem),
 * the Shopify products ("shopifyProducts", ShopProductsModel with their collection ids in "collections"), the store
 * collections ("collections"), the discounts ("discounts", for everyone or one "userId") and each user's Shopify
 * profile ("shopifyProfiles"). The signed-in user is the one in "users" whose accessToken is the request's token
 * ("token-<id>" for a test's own sign-in).
 */
object ShopCoreRoutes : Routes {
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

        fun list(items: List<JsonObject>) = ok(JsonArray().apply { items.forEach { add(it) } }, items.size)

        fun text(doc: JsonObject, field: String): String? = doc.get(field)?.takeUnless { it is JsonNull }?.asString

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

        fun products() = store.all("shopifyProducts").filter { text(it, "status") != "draft" }

        // The visible sections, by priority; a page is `limit` sections from `page` (from 0).
        backend.route("POST", "api/v2/shop/sections/filter") { call ->
            me(call)
            val body = call.json()
            val limit = body.get("limit")?.asInt ?: 20
            val page = body.get("page")?.asInt ?: 0
            val sections = store.all("shopSections")
                .filter { it.get("isVisible")?.asBoolean != false }
                .sortedBy { it.get("priority")?.asInt ?: 0 }
            list(sections.drop(page * limit).take(limit))
        }

        // Products whose title, type or tags hold the keyword, ignoring case.
        backend.route("POST", "api/v2/store/shopify-products/search") { call ->
            me(call)
            val keyword = call.json().get("keyword")?.takeUnless { it is JsonNull }?.asString.orEmpty().trim()
            list(products().filter { product ->
                listOf("title", "product_type", "tags").any { text(product, it)?.contains(keyword, ignoreCase = true) == true }
            })
        }

        backend.route("GET", "api/v2/store/collections") { call ->
            me(call)
            list(store.all("collections").filter { it.get("isVisible")?.asBoolean != false })
        }

        backend.route("GET", "api/v2/store/collections/{productId}/products") { call ->
            me(call)
            val collection = call.param("productId")
            list(products().filter { product -> product.getAsJsonArray("collections")?.any { it.asString == collection } == true })
        }

        backend.route("GET", "api/v2/store/shopify-products") { call ->
            me(call)
            val type = call.query["product_type"] ?: throw HttpError(HTTP_BAD_REQUEST, "product_type is required")
            list(products().filter { text(it, "product_type").equals(type, ignoreCase = true) })
        }

        // The discounts offered to everyone and those for this user only.
        backend.route("GET", "api/v2/users/{userId}/discounts") { call ->
            val userId = mine(call)
            list(store.all("discounts").filter { text(it, "userId").let { owner -> owner == null || owner == userId } })
        }

        // The user's Shopify profile, made on the first check.
        backend.route("POST", "api/v2/users/{userId}/check-id") { call ->
            val userId = mine(call)
            val profile = store.get("shopifyProfiles", userId) ?: store.insert("shopifyProfiles", JsonObject().apply {
                addProperty("id", userId)
                addProperty("razorPayCustomerId", "cust_" + store.newId())
                addProperty("shopifyCustomerId", store.newId().toLong())
            }, "id")
            ok(profile)
        }
    }
}
