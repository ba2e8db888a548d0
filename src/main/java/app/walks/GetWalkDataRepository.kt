package app.walks

import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel

/**
 * Holds what the walk list calls need: the API, the signed-in user's id and the authorization
 * header, both read from prefs once, when this object is built.
 */
class GetWalkDataRepository(
    val apiService: ApiService,
    val sharedPrefManager: SharedPrefs
) {
    /**
     * Token type and access token joined by one space, as SelfWalkDataSource sends it.
     */
    val token: String = read(sharedPrefManager, "TOKEN", TokenModel::class.java).let {
        "${it?.tokenType} ${it?.accessToken}"
    }

    /**
     * Empty when no user is stored or the stored user fails to parse.
     */
    val userId: String = read(sharedPrefManager, "USER", NewUserModel::class.java)?.id ?: ""

    private fun <T> read(prefs: SharedPrefs, key: String, type: Class<T>): T? {
        val json = prefs.prefs.getString(key, null)
        if (json.isNullOrBlank()) return null
        return try {
            Gson().fromJson(JsonParser.parseString(json), type)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }
}
