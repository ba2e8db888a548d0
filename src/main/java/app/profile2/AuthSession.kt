/*
 * Holds the API service and preference store that MemoriesSourceFactory reads to build memory
 * paging sources. On construction it parses the stored TOKEN JSON into a TokenModel, reporting any
 * parse failure and falling back to null; the derived token type and access token are not kept.
 */
package app.profile2

import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel

class AuthSession(val apiService: ApiService, val sharedPrefManager: SharedPrefs) {
    init {
        val tokenModel: TokenModel? = sharedPrefManager.prefs
            .getString("TOKEN", null)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        TokenModel::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            }
        val tokenType = tokenModel?.tokenType?.let { it[0].uppercaseChar() + it.substring(1) }
        val accessToken = tokenModel?.accessToken
    }
}
