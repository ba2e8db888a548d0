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
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.time.Instant

/**
 * The shop screens' endpoints: one product and its reviews ("shopifyProducts", "productReviews"), coupon codes (the
 * "discounts" of ShopCoreRoutes, answered as Shopify price rules), shipping rates ("shippingRates"), orders
 * ("orders": made from the cart, confirmed as cash on delivery, listed once placed) and saved payment methods
 * ("savedPayments"). The signed-in user is found as in ShopCoreRoutes.
 */
object ShopScreensRoutes : Routes {
    override fun install(backend: StubBackend) {
        val store = backend.store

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

        fun list(items: List<JsonObject>) = ok(JsonArray().apply { items.forEach { add(it) } }, items.size)

        fun text(doc: JsonObject, field: String): String? = doc.get(field)?.takeUnless { it is JsonNull }?.asString

        fun number(doc: JsonObject?, field: String): Double =
            doc?.get(field)?.takeUnless { it is JsonNull }?.asString?.toDoubleOrNull() ?: 0.0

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

        fun product(id: String) = store.all("shopifyProducts").firstOrNull { text(it, "id") == id }

        fun ratings(productId: String): JsonObject {
            val reviews = store.all("productReviews").filter { text(it, "productId") == productId }
            val stars = JsonObject()
            for (star in 1..5) stars.addProperty(star.toString(), reviews.count { number(it, "rating").toInt() == star })
            return JsonObject().apply {
                addProperty("averageRating", if (reviews.isEmpty()) 0.0 else reviews.sumOf { number(it, "rating") } / reviews.size)
                addProperty("totalCount", reviews.size)
                add("stars", stars)
                add("reviews", JsonArray().apply { reviews.forEach { add(it) } })
            }
        }

        backend.route("GET", "api/v2/store/shopify-products/{productId}") { call ->
            me(call)
            ok(product(call.param("productId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such product"))
        }

        backend.route("GET", "api/v2/store/products/{productId}/reviews") { call ->
            me(call)
            ok(ratings(call.param("productId")))
        }

        // A review of a product the user has bought; it is kept on the order's line item too.
        backend.route("POST", "api/v2/store/shopify-products/{productId}/reviews") { call ->
            val user = me(call)
            val productId = call.param("productId")
            val body = call.json()
            val rating = number(body, "rating")
            if (rating < 1 || rating > 5) throw HttpError(HTTP_BAD_REQUEST, "Rating must be 1 to 5")
            val bought = store.all("orders").filter { text(it, "userId") == text(user, "id") && text(it, "status") != "DRAFT" }
                .flatMap { it.getAsJsonArray("lineItems")?.map { item -> item.asJsonObject }.orEmpty() }
                .filter { text(it, "productId") == productId }
            if (bought.isEmpty()) throw HttpError(HTTP_BAD_REQUEST, "Only bought products can be reviewed")
            val review = store.insert("productReviews", JsonObject().apply {
                addProperty("productId", productId)
                addProperty("rating", rating)
                addProperty("body", text(body, "body").orEmpty())
                addProperty("createdAt", System.currentTimeMillis())
                add("createdBy", JsonObject().apply { addProperty("name", text(user, "name")) })
                add("pictureUrls", JsonArray())
            })
            bought.forEach { it.add("review", review) }
            ok(review, coins = backend.award(text(user, "id")!!, 10, "Product review"))
        }

        // A coupon code, answered as the Shopify price rule of the discount that has it.
        backend.route("GET", "api/v2/store/discounts/validate") { call ->
            val userId = text(me(call), "id")
            val code = call.query["code"].orEmpty()
            val discount = store.all("discounts").firstOrNull {
                text(it, "discountCode").equals(code, ignoreCase = true) && text(it, "userId").let { owner -> owner == null || owner == userId }
            } ?: return@route Reply(HTTP_NOT_FOUND, JsonObject().apply { addProperty("message", "Invalid coupon code") })
            ok(JsonObject().apply {
                addProperty("title", text(discount, "discountCode"))
                addProperty("id", discount.get("id")?.asString?.toLongOrNull() ?: 0L)
                addProperty("value_type", text(discount, "discountType"))
                addProperty("value", -number(discount, "discountValue"))
                add("prerequisite_subtotal_range", JsonObject().apply {
                    addProperty("greater_than_or_equal_to", number(discount, "discountCriteria").toString())
                })
                text(discount, "endDate")?.let { addProperty("ends_at", Instant.ofEpochMilli(it.toLong()).toString()) }
                addProperty("target_selection", text(discount, "target") ?: "all")
                add("entitled_product_ids", discount.get("applicableProductIds") ?: JsonArray())
            })
        }

        backend.route("GET", "api/v2/store/shipping-rate") { call ->
            me(call)
            ok(JsonObject().apply {
                add("price_based_shipping_rates", JsonArray().apply { store.all("shippingRates").forEach { add(it) } })
            })
        }

        // An order from the cart: priced from the stored products' variants, less the coupon, plus shipping.
        backend.route("POST", "api/v2/users/{userId}/orders") { call ->
            val userId = mine(call)
            val body = call.json()
            val items = body.getAsJsonArray("lineItems") ?: JsonArray()
            if (items.size() == 0) throw HttpError(HTTP_BAD_REQUEST, "The cart is empty")
            val lineItems = JsonArray()
            var subtotal = 0.0
            for (element in items) {
                val item = element.asJsonObject
                val variant = product(text(item, "productId").orEmpty())?.getAsJsonArray("variants")
                    ?.map { it.asJsonObject }?.firstOrNull { text(it, "id") == text(item, "variantId") }
                    ?: throw HttpError(HTTP_BAD_REQUEST, "No such product variant")
                val quantity = number(item, "quantity").toInt()
                subtotal += number(variant, "price") * quantity
                lineItems.add(item.deepCopy().apply { addProperty("price", text(variant, "price")) })
            }
            val coupon = body.getAsJsonObject("appliedDiscount")
            val off = when {
                coupon == null -> 0.0
                text(coupon, "type") == "percentage" -> subtotal * number(coupon, "value") / 100
                else -> number(coupon, "value")
            }
            val shipping = store.all("shippingRates").firstOrNull()?.let { number(it, "price") } ?: 0.0
            val id = store.newId()
            val order = store.insert("orders", JsonObject().apply {
                addProperty("id", id)
                addProperty("userId", userId)
                addProperty("status", "DRAFT")
                addProperty("type", "SHOP")
                addProperty("createdAt", System.currentTimeMillis())
                add("lineItems", lineItems)
                addProperty("amount", (subtotal - off).coerceAtLeast(0.0) + shipping)
                coupon?.let { add("appliedDiscount", it) }
                add("shippingAddress", body.get("shippingAddress") ?: JsonNull.INSTANCE)
                addProperty("shippingName", text(body, "shippingName"))
                addProperty("shippingPhoneNumber", text(body, "shippingPhoneNumber"))
                addProperty("juspayOrderId", "ord_$id")
                addProperty("juspayCustomerId", "cus_$userId")
                addProperty("juspayAuthorizationToken", "tkn_$id")
            }, "id")
            ok(order)
        }

        // Cash on delivery: the draft becomes a placed order.
        backend.route("GET", "api/v2/users/{userId}/orders/{orderId}/cod") { call ->
            val userId = mine(call)
            val orderId = call.param("orderId")
            val order = store.all("orders").firstOrNull {
                text(it, "userId") == userId && (text(it, "juspayOrderId") == orderId || text(it, "id") == orderId)
            } ?: throw HttpError(HTTP_NOT_FOUND, "No such order")
            if (text(order, "status") != "DRAFT") throw HttpError(HTTP_BAD_REQUEST, "The order is already placed")
            order.addProperty("status", "PLACED")
            order.addProperty("paymentMethod", "COD")
            ok(JsonObject().apply {
                addProperty("orderId", text(order, "id"))
                addProperty("status", "PLACED")
            })
        }

        backend.route("GET", "api/v2/users/{userId}/orders") { call ->
            val userId = mine(call)
            list(store.all("orders").filter { text(it, "userId") == userId && text(it, "status") != "DRAFT" }
                .sortedByDescending { number(it, "createdAt") })
        }

        // An order of nothing, made only to save a payment method with the payment SDK.
        backend.route("GET", "api/v2/payments/create-order") { call ->
            val userId = text(me(call), "id")!!
            val id = store.newId()
            ok(store.insert("orders", JsonObject().apply {
                addProperty("id", id)
                addProperty("userId", userId)
                addProperty("status", "DRAFT")
                addProperty("type", "PAYMENT_METHOD")
                addProperty("amount", 0.0)
                add("lineItems", JsonArray())
                addProperty("juspayOrderId", "ord_$id")
                addProperty("juspayCustomerId", "cus_$userId")
                addProperty("juspayAuthorizationToken", "tkn_$id")
            }, "id"))
        }

        backend.route("GET", "api/v2/payments") { call ->
            val userId = text(me(call), "id")
            list(store.all("savedPayments").filter { text(it, "userId") == userId })
        }

        backend.route("DELETE", "api/v2/payments/{paymentId}") { call ->
            val userId = text(me(call), "id")
            val payment = store.all("savedPayments").firstOrNull { text(it, "id") == call.param("paymentId") && text(it, "userId") == userId }
                ?: throw HttpError(HTTP_NOT_FOUND, "No such payment method")
            store.remove("savedPayments", text(payment, "_id") ?: text(payment, "id")!!)
            ok(null)
        }
    }
}
