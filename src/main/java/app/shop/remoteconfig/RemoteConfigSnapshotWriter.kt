/*
 * Copies a fixed set of remote config entries into the app's SharedPrefs wrapper when invoked as a
 * callback. Every entry is read, and the JSON ones are parsed, before the first write, so a parse
 * failure throws out of invoke without storing anything. Flags go through putBoolean, plain text
 * through putString, the plan id through putLong and parsed objects through putObject. The storage
 * keys mostly repeat the remote key names, but the two parsed JSON trees are stored under
 * different names.
 */
package app.shop.remoteconfig

import app.util3.SharedPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.screens.shop.model.CoinsPercentage

/**
 * Reads values from remoteConfig and copies each one into configStore. Boolean entries are read
 * with getBoolean() and string entries with getString().
 */
class RemoteConfigSnapshotWriter(
    private val remoteConfig: FirebaseRemoteConfig,
    private val configStore: SharedPrefs
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A non-null argument that is not a Boolean throws ClassCastException.
        val isSuccessful = p1 as Boolean?

        remoteConfig.apply {

            val forceUpdate = getBoolean("forceUpdate")
            val learnTrending = getBoolean("learnTrending")
            val coinsPercentageString = getString("coin")
            // Gson maps the coin JSON text onto CoinsPercentage, and malformed text throws
            // JsonSyntaxException here.
            val coinsPercentage =
                Gson().fromJson(coinsPercentageString, CoinsPercentage::class.java)
            // Both entries are parsed from their JSON text before being stored
            val shopContent = JsonParser.parseString(getString("shopContent"))
            val shopWalkingGroomingImages = JsonParser.parseString(getString("shopWalkingGroomingImages"))
            val pdfaq = getString("PDFAQ")
            val baseUrl = getString("baseUrl")
            val businessListingIdChat = getString("businessListingIdForChat")
            val shopUrl = getString("shopUrl")
            // This entry is read through getValue() rather than getString(), and it is stored as its asString()
            // form.
            val moderations = getValue("moderation")
            val groups = getString("groups")
            val shopFoodDescription = getString("shopFoodDescription")
            val shopServiceDescription = getString("shopServiceDescription")
            // Read and stored under "basicWalkingPlanId".
            val basicWalkingPlanId = getLong("basicWalkingPlanId")
            val serviceAreaList = getString("serviceAreaList")
            val torvavikVerifiedBl = getString("torvavikVerifiedBl")
            val shopBanner = getString("shopBanner")
            val tabToOpen = getString("tabToOpen")
            val isCODEnabled = getBoolean("isCODEnabled")
            val isFreshchatEnabled = getBoolean("isFreshchatEnabled")
            // The writes follow a different order than the reads, and only the matching key
            // strings tie each read to its write, so renaming a key on one side alone breaks the
            // link.
            configStore.putBoolean("isFreshchatEnabled", isFreshchatEnabled)
            configStore.putString("tabToOpen", tabToOpen)
            configStore.putBoolean("learnTrending", learnTrending)
            configStore.putBoolean("isCODEnabled", isCODEnabled)
            configStore.putString("moderation", moderations.asString())
            configStore.putString("groups", groups)
            configStore.putString("baseUrl", baseUrl)
            configStore.putString("businessListingIdForChat", businessListingIdChat)
            configStore.putString("shopUrl", shopUrl)
            configStore.putString("shopFoodDescription", shopFoodDescription)
            configStore.putString("shopServiceDescription", shopServiceDescription)
            configStore.putString("serviceAreaList", serviceAreaList)
            configStore.putString("torvavikVerifiedBl", torvavikVerifiedBl)
            configStore.putBoolean("forceUpdate", forceUpdate)
            // putLong and putObject receive the value first and the key second, the reverse of
            // putString and putBoolean above.
            configStore.putLong(basicWalkingPlanId, "basicWalkingPlanId")
            configStore.putObject(
                shopContent,
                "MOCK_PRODUCT_SHOPIFY"
            )
            configStore.putObject(
                shopWalkingGroomingImages,
                "SERVICES_STATIC_IMAGES"
            )
            configStore.putString("PDFAQ", pdfaq)
            configStore.putString("shopBanner", shopBanner)
            // Stores the parsed CoinsPercentage object itself, not the original coin string.
            configStore.putObject(coinsPercentage, "coinsPercentage")

        }
    }

}
