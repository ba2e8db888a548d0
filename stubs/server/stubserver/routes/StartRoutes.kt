package stubserver.routes

import com.google.gson.JsonObject
import stubserver.HttpError
import stubserver.Routes
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * The start's endpoints: the token refresh that app/api/TokenAuthenticator sends when a request
 * comes back 401. Refresh tokens are kept in the "tokens" collection, keyed by the refresh token,
 * with the user id they were issued to.
 */
object StartRoutes : Routes {
    override fun install(backend: StubBackend) {
        backend.route("POST", "v1/login") { call ->
            val form = call.form()
            if (form["grant_type"] != "refresh_token") throw HttpError(HTTP_BAD_REQUEST, "unsupported grant_type")
            val old = form["refresh_token"]?.let { backend.store.get("tokens", it) } ?: throw HttpError(HTTP_UNAUTHORIZED, "invalid refresh token")
            backend.store.remove("tokens", old["refresh_token"].asString)
            val userId = old["userId"].asString
            val issued = JsonObject().apply {
                addProperty("refresh_token", "refresh-" + backend.store.newId())
                addProperty("userId", userId)
            }
            backend.store.insert("tokens", issued, "refresh_token")
            val accessToken = "access-" + backend.store.newId()
            backend.store.get("users", userId)?.addProperty("accessToken", accessToken)
            JsonObject().apply {
                addProperty("authToken", accessToken)
                addProperty("refresh_token", issued["refresh_token"].asString)
                addProperty("token_type", "bearer")
                addProperty("userRole", "USER")
            }
        }
    }
}
