package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubserver.Call
import stubserver.HttpError
import stubserver.Reply
import stubserver.Routes
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.Base64

/**
 * The login and onboarding endpoints: the phone OTP (sent codes are kept in store "otps" by phone
 * number, so a test reads the code from there as a phone would), sign-in, the signed-in user and
 * its updates, pets, breeds, pincodes, countries and referrals. Users live in store "users" (their
 * pets in "petProfiles"); the signed-in user is the one whose accessToken is the request's token.
 * Breeds ("breeds"), pincodes ("pincodes", by pincode), countries ("countries", states in
 * "states" and cities in "cities") and referrals ("referrals") are whatever the store holds.
 */
object OnboardingRoutes : Routes {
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

        /** The token of an "Authorization: <type> <token>" or "access_token" header. */
        fun token(call: Call): String? =
            (call.headers["authorization"] ?: call.headers["access_token"])?.substringAfter(' ')?.trim()

        /** The signed-in user: the one the token was issued to ("token-<id>" for a test's own sign-in). */
        fun me(call: Call): JsonObject = token(call)?.let { t ->
            store.all("users").firstOrNull {
                it.get("accessToken")?.takeUnless { v -> v is JsonNull }?.asString == t || t == "token-" + it.get("id")?.asString
            }
        } ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")

        fun user(call: Call): JsonObject {
            val signedIn = me(call)
            if (signedIn["id"].asString != call.param("userId")) throw HttpError(HTTP_FORBIDDEN, "Not your account")
            return signedIn
        }

        /** Issues [account] a new access and refresh token; answers them as the sign-in endpoints do. */
        fun issueToken(account: JsonObject, firstLogin: Boolean): JsonObject {
            val accessToken = "access-" + store.newId()
            account.addProperty("accessToken", accessToken)
            val refresh = JsonObject().apply {
                addProperty("refresh_token", "refresh-" + store.newId())
                addProperty("userId", account["id"].asString)
            }
            store.insert("tokens", refresh, "refresh_token")
            return ok(JsonObject().apply {
                addProperty("authToken", accessToken)
                addProperty("refresh_token", refresh["refresh_token"].asString)
                addProperty("userRole", "USER")
                addProperty("token_type", "bearer")
                addProperty("firstTimeLogin", firstLogin)
            })
        }

        /** Signs [phoneNumber] in, creating its user on the first login; answers the token. */
        fun signIn(phoneNumber: String): JsonObject {
            val existing = store.all("users").firstOrNull { it.get("phoneNumber")?.asString == phoneNumber }
            val account = existing ?: store.insert("users", JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("phoneNumber", phoneNumber)
                addProperty("name", "")
                addProperty("type", "USER")
                addProperty("onboardComplete", false)
                addProperty("referralCode", "TV" + phoneNumber.takeLast(4))
                addProperty("createdAt", System.currentTimeMillis())
                add("petProfiles", JsonArray())
            }, "id")
            return issueToken(account, existing == null)
        }

        /** The user as the app reads it, without the token. */
        fun view(account: JsonObject) = account.deepCopy().apply { remove("accessToken") }

        backend.route("POST", "api/v2/auth/otp") { call ->
            val phoneNumber = call.json().get("phoneNumber")?.asString?.takeIf { it.length == 10 && it.all(Char::isDigit) }
                ?: throw HttpError(HTTP_BAD_REQUEST, "Enter a valid phone number")
            val code = (1000 + Math.floorMod(store.newId().hashCode() * 7919, 9000)).toString()
            store.insert("otps", JsonObject().apply {
                addProperty("phoneNumber", phoneNumber)
                addProperty("otp", code)
            }, "phoneNumber")
            ok(JsonObject().apply { addProperty("phoneNumber", phoneNumber) })
        }

        backend.route("POST", "api/v2/auth/otp/verify") { call ->
            val body = call.json()
            val phoneNumber = body.get("phoneNumber")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "phoneNumber is required")
            val sent = store.get("otps", phoneNumber) ?: throw HttpError(HTTP_BAD_REQUEST, "No OTP was sent to this number")
            if (body.get("otp")?.asString != sent["otp"].asString) throw HttpError(HTTP_BAD_REQUEST, "Invalid OTP")
            store.remove("otps", phoneNumber)
            signIn(phoneNumber)
        }

        // A social sign-in: the token is the provider's ID token (a JWT) whose claims name the account by e-mail. The
        // provider's signature isn't checked here; an e-mail seen first gets an account with no phone number yet.
        backend.route("POST", "api/v2/auth/signin/{socialType}") { call ->
            val claims = call.headers["access_token"]?.split('.')?.getOrNull(1)
                ?.let { JsonParser.parseString(String(Base64.getUrlDecoder().decode(it))).asJsonObject }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Invalid ${call.param("socialType")} token")
            val email = claims.get("email")?.asString ?: throw HttpError(HTTP_UNAUTHORIZED, "The token names no e-mail")
            val existing = store.all("users").firstOrNull { it.get("email")?.takeUnless { v -> v is JsonNull }?.asString == email }
            issueToken(existing ?: store.insert("users", JsonObject().apply {
                addProperty("id", store.newId())
                addProperty("email", email)
                addProperty("name", claims.get("name")?.asString ?: "")
                addProperty("type", "USER")
                addProperty("onboardComplete", false)
                add("petProfiles", JsonArray())
            }, "id"), existing == null)
        }

        backend.route("PATCH", "api/v2/auth/link-auth-providers") { call ->
            val body = call.json()
            val phoneNumber = body.get("phoneNumber")?.asString?.takeIf { it.length == 10 } ?: throw HttpError(HTTP_BAD_REQUEST, "Enter a valid phone number")
            // A social account without a phone gets this one, unless another account already has it.
            val email = body.get("username")?.takeUnless { it is JsonNull }?.asString
            if (email != null && store.all("users").none { it.get("phoneNumber")?.asString == phoneNumber })
                store.all("users").firstOrNull { it.get("email")?.takeUnless { v -> v is JsonNull }?.asString == email }?.addProperty("phoneNumber", phoneNumber)
            val answer = signIn(phoneNumber)
            store.all("users").first { it.get("phoneNumber")?.asString == phoneNumber }
                .addProperty("email", body.get("username")?.takeUnless { it is JsonNull }?.asString)
            answer
        }

        backend.route("GET", "api/v2/user") { call ->
            JsonObject().apply {
                addProperty("statusCode", HTTP_OK)
                addProperty("message", "Success")
                addProperty("status", 1)
                add("data", JsonObject().apply { add("data", view(me(call)).apply {
                    // The home view (type=HOME) gives each pet its reminders still to come (store "reminders"), earliest first.
                    if (call.query["type"] == "HOME") getAsJsonArray("petProfiles")?.map { it.asJsonObject }?.forEach { pet ->
                        pet.add("upcomingReminders", JsonArray().apply { store.all("reminders").filter { it["petId"]?.asString == pet["id"]?.asString &&
                            (it["dateTime"]?.asLong ?: 0L) > System.currentTimeMillis() }.sortedBy { it["dateTime"].asLong }.forEach(::add) })
                    }
                }) })
                addProperty("timestamp", System.currentTimeMillis())
            }
        }

        backend.route("PATCH", "api/v2/users/{userId}") { call ->
            val account = user(call)
            for ((key, value) in call.json().entrySet()) {
                if (key != "id" && key != "accessToken" && key != "phoneNumber") account.add(key, value)
            }
            ok(view(account))
        }

        backend.route("GET", "api/v2/pet-breeds") { call ->
            me(call)
            val breeds = store.all("breeds")
            ok(JsonObject().apply {
                add("dog", JsonArray().apply { breeds.filter { it["petType"].asString == "Dog" }.forEach { add(it) } })
                add("cat", JsonArray().apply { breeds.filter { it["petType"].asString == "Cat" }.forEach { add(it) } })
            }, breeds.size)
        }

        backend.route("POST", "api/v2/users/{userId}/pets") { call ->
            val account = user(call)
            val body = call.json()
            if (body.get("name")?.asString.isNullOrBlank()) throw HttpError(HTTP_BAD_REQUEST, "The pet needs a name")
            val id = store.newId()
            val pet = body.deepCopy().apply {
                addProperty("id", id)
                addProperty("_id", id)
                addProperty("isDeleted", false)
                addProperty("createdAt", System.currentTimeMillis())
            }
            val pets = account.get("petProfiles")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            pets.add(pet)
            account.add("petProfiles", pets)
            Reply(HTTP_CREATED, ok(view(account)))
        }

        backend.route("POST", "api/v2/pincodes/{pincode}") { call ->
            me(call)
            val place = store.get("pincodes", call.param("pincode")) ?: throw HttpError(HTTP_NOT_FOUND, "Unknown pincode")
            ok(JsonArray().apply { add(place) })
        }

        backend.route("GET", "api/v2/countries") { call ->
            me(call)
            list(store.all("countries"))
        }

        backend.route("GET", "api/v2/countries/{countryCode}/states") { call ->
            me(call)
            list(store.all("states").filter { it.get("countryCode")?.asString == call.param("countryCode") })
        }

        backend.route("GET", "api/v2/countries/{countryCode}/states/{stateCode}/cities") { call ->
            me(call)
            list(store.all("cities").filter { it.get("stateCode")?.asString == call.param("stateCode") })
        }

        backend.route("GET", "api/v2/referrals") { call ->
            val account = me(call)
            list(store.all("referrals").filter { it.get("referredBy")?.asString == account["id"].asString })
        }
    }
}
