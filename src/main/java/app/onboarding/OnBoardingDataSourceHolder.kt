package app.onboarding

import com.google.gson.JsonObject

/**
 * Holds a single data source. It is set at construction and never reassigned.
 */
class OnBoardingDataSourceHolder(onBoardingRemoteDataSource: OnBoardingRemoteDataSource) {
    val dataSource: OnBoardingRemoteDataSource = onBoardingRemoteDataSource

    /**
     * Saves [fields] on the user; the name and referral code are added when the fields don't
     * carry them already (as "name" and "referredBy").
     */
    suspend fun registerUser(userId: String, fields: Map<String, Any>, userName: String, referralCode: String) =
        dataSource.registerUser(userId, JsonObject().apply {
            fields.forEach { (key, value) ->
                when (value) {
                    is Boolean -> addProperty(key, value)
                    is Number -> addProperty(key, value)
                    is String -> addProperty(key, value)
                    else -> add(key, com.google.gson.Gson().toJsonTree(value))
                }
            }
            if (!has("name") && userName.isNotBlank()) addProperty("name", userName)
            if (!has("referredBy") && referralCode.isNotBlank()) addProperty("referredBy", referralCode)
        })
}
