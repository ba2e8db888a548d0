package app.shop.remoteconfig

import app.util3.SharedPrefs
import com.google.android.gms.internal.cast.n0_2
import com.google.gson.Gson
import com.torvavik.screens.shop.model.CoinsPercentage
import qm.b_2

/**
 * Reads values from remoteConfig and copies each one into configStore. Boolean entries are read
 * with c() and string entries with e().
 */
class RemoteConfigSnapshotWriter(
    private val remoteConfig: b_2,
    private val configStore: SharedPrefs
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val isSuccessful = p1 as Boolean?

        remoteConfig.apply {

            val forceUpdate = c("forceUpdate")
            val learnTrending = c("learnTrending")
            val coinsPercentageString = e("coin")
            val coinsPercentage =
                Gson().fromJson(coinsPercentageString, CoinsPercentage::class.java)
            // Both entries are parsed from their JSON text before being stored
            val shopContent = n0_2.i(e("shopContent"))
            val shopWalkingGroomingImages = n0_2.i(e("shopWalkingGroomingImages"))
            val pdfaq = e("PDFAQ")
            val baseUrl = e("baseUrl")
            val businessListingIdChat = e("businessListingIdForChat")
            val shopUrl = e("shopUrl")
            // This entry is read through f rather than e(), and it is stored as its asString()
            // form.
            val moderations = f.e("moderation")
            val groups = e("groups")
            val shopFoodDescription = e("shopFoodDescription")
            val shopServiceDescription = e("shopServiceDescription")
            // d() takes no key name. Its result is stored under "basicWalkingPlanId".
            val basicWalkingPlanId = d()
            val serviceAreaList = e("serviceAreaList")
            val torvavikVerifiedBl = e("torvavikVerifiedBl")
            val shopBanner = e("shopBanner")
            val tabToOpen = e("tabToOpen")
            val isCODEnabled = c("isCODEnabled")
            val isFreshchatEnabled = c("isFreshchatEnabled")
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
            // putLong and putObject take the value first and the key second, the reverse of
            // putString and putBoolean.
            configStore.putLong(basicWalkingPlanId, "basicWalkingPlanId")
            // Stored under "MOCK_PRODUCT_SHOPIFY", not under "shopContent", so readers must use
            // this name.
            configStore.putObject(
                shopContent,
                "MOCK_PRODUCT_SHOPIFY"
            )
            // Stored under "SERVICES_STATIC_IMAGES", not under its remote key name.
            configStore.putObject(
                shopWalkingGroomingImages,
                "SERVICES_STATIC_IMAGES"
            )
            configStore.putString("PDFAQ", pdfaq)
            configStore.putString("shopBanner", shopBanner)
            configStore.putObject(coinsPercentage, "coinsPercentage")

        }
    }

}
