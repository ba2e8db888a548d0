package app.shop

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.shop.ui.SubscriptionBottomSheet
import com.app.sploot.R
import com.google.gson.JsonParser
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.dogWalking.db.Plan
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import com.torvavik.screens.shop.AllProducts
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop-core jobs: the market tab's sections, the product search and the subscription sheet. */
@OptIn(ExperimentalTestApi::class)
class ShopCoreTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    private fun showsText(text: String) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun seedSections() {
        backend.store.insert("shopSections", json("""{"id":"s1","type":"PRODUCT_CATEGORIES","title":"Shop by category",
            "subtitle":"For every pet","priority":1,"isVisible":true,
            "categories":[{"title":"Treats","type":"treats","keyword":"treats","priority":1}]}"""), "id")
        backend.store.insert("shopSections", json("""{"id":"s2","type":"PRODUCT_CATEGORIES","title":"Secret sale",
            "priority":2,"isVisible":false,"categories":[]}"""), "id")
    }

    private fun openMarket(): Activity {
        val home = launch(Class.forName("com.torvavik.screens.home.ui.HomeActivity") as Class<Activity>).get()
        home.requireViewById<View>(R.id.market).performClick()
        return home
    }

    @Test
    fun theMarketTabShowsTheVisibleShopSections() {
        signIn()
        seedSections()
        openMarket()
        showsText("Shop by category")
        showsText("Treats")
        assertTrue(!shows("Secret sale"))
        assertTrue(backend.requests.contains("POST api/v2/shop/sections/filter"))
    }

    @Test
    fun aPendingCategorySectionOpensAllProductsOnceTheSectionsArrive() {
        signIn()
        seedSections()
        prefs.edit().putString("shopInitial", "PRODUCT_CATEGORIES").commit()
        openMarket()
        showsText("Shop by category")
        val products = generateSequence { nextStartedActivity() }.first { it.component?.className == AllProducts::class.java.name }
        assertEquals("PRODUCT", products.getStringExtra("type"))
        assertEquals("", prefs.getString("shopInitial", null))
    }

    @Test
    fun anEmptySearchLooksForFoodAndATypedOneForItsWords() {
        signIn()
        backend.store.insert("shopifyProducts", json("""{"id":1,"title":"Salmon food","product_type":"food","status":"active","variants":[]}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":2,"title":"Rope toy","product_type":"toys","status":"active","variants":[]}"""), "id")
        openMarket()
        showsText("Search “fresh food”")
        compose.onNodeWithText("Search “fresh food”").performClick()
        val search = generateSequence { nextStartedActivity() }.first { it.component?.className == SearchShopActivity::class.java.name }
        launch(SearchShopActivity::class.java, search)
        showsText("Salmon food")
        assertTrue(!shows("Rope toy"))
        compose.onNode(hasSetTextAction()).performTextInput("rope")
        compose.onNode(hasSetTextAction()).performImeAction()
        showsText("Rope toy")
    }

    @Test
    fun theSubscriptionSheetRenewsTheSubscriptionItShows() {
        signIn()
        val home = openMarket() as AppCompatActivity
        val plans = LatestPlansModel(activeSubscriptions = arrayListOf(NewTrialsNPlans(id = "sub1", plan = Plan(name = "Daily walks"), start = 1L)))
        SubscriptionBottomSheet().apply { arguments = Bundle().apply { putParcelable("subscriptionData", plans) } }
            .show(home.supportFragmentManager, "subscription")
        showsText("Daily walks")
        compose.onNodeWithText("No, renew existing subscription").performClick()
        val renewal = generateSequence { nextStartedActivity() }.first { it.component?.className == SubscriberPlans::class.java.name }
        assertEquals("sub1", renewal.getStringExtra("subscriptionId"))

        SubscriptionBottomSheet().apply { arguments = Bundle().apply { putParcelable("subscriptionData", plans) } }
            .show(home.supportFragmentManager, "subscription")
        showsText("View plan")
        compose.onNodeWithText("View plan").performClick()
        assertTrue(generateSequence { nextStartedActivity() }.any { it.component?.className == WalksTabActivity::class.java.name })
    }
}
