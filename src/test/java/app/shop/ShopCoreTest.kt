/*
 * Robolectric and Compose tests of the shop against the test backend store. Each test signs in,
 * seeds backend documents as JSON, launches a screen and waits for text to appear, idling the main
 * looper between polls. Started activities are read from the recorded intents and launched by hand
 * when a test needs to continue on them. Results are checked through visible text, intent extras,
 * stored preferences, backend request logs and stored orders. The walking-plan tests share one
 * booking helper, which must run after the product and subscription are seeded.
 */
package app.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.app.sploot.R
import com.google.gson.JsonParser
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import com.torvavik.screens.shop.AllProducts
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.shop.CheckoutActivity
import com.torvavik.screens.shop.PostOrderReviewActivity
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shop.model.LineItem

/** The shop-core jobs: the market tab's sections, the product search and the subscription and renewal sheets. */
@OptIn(ExperimentalTestApi::class)
class ShopCoreTest : AppTest() {

    /**
     * An empty rule launches no activity, so each test starts its own screens through launch.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Polls for up to 5000 ms and fails the test on timeout. Each poll first idles the main looper
     * so posted work and backend callbacks run. Substring matching lets part of a longer text
     * count as a match.
     */
    private fun showsText(text: String) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * A single check with no waiting, used for absences once some other text has already appeared.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Seeds one visible section with one category and one section with isVisible false; the tests
     * expect the second never to be drawn.
     */
    private fun seedSections() {
        backend.store.insert("shopSections", json("""{"id":"s1","type":"PRODUCT_CATEGORIES","title":"Shop by category",
            "subtitle":"For every pet","priority":1,"isVisible":true,
            "categories":[{"title":"Treats","type":"treats","keyword":"treats","priority":1}]}"""), "id")
        backend.store.insert("shopSections", json("""{"id":"s2","type":"PRODUCT_CATEGORIES","title":"Secret sale",
            "priority":2,"isVisible":false,"categories":[]}"""), "id")
    }

    /**
     * HomeActivity is loaded by name with an unchecked cast; the market tab is opened by clicking
     * its view.
     */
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
        // Checked only after the visible section has rendered, so the absence means the section
        // was left out, not that it had not loaded yet.
        assertTrue(!shows("Secret sale"))
        // The backend logs each request as its method followed by its path.
        assertTrue(backend.requests.contains("POST api/v2/shop/sections/filter"))
    }

    @Test
    fun aPendingCategorySectionOpensAllProductsOnceTheSectionsArrive() {
        signIn()
        seedSections()
        // A stored shopInitial asks the market to jump to that section type. The test expects the
        // value reset to empty once the jump is made.
        prefs.edit().putString("shopInitial", "PRODUCT_CATEGORIES").commit()
        openMarket()
        showsText("Shop by category")
        // Drains started-activity intents until the AllProducts one, skipping any others; first
        // throws if the intents run out before a match.
        val products = generateSequence { nextStartedActivity() }.first { it.component?.className == AllProducts::class.java.name }
        assertEquals("PRODUCT", products.getStringExtra("type"))
        assertEquals("", prefs.getString("shopInitial", null))
    }

    @Test
    fun anEmptySearchLooksForFoodAndATypedOneForItsWords() {
        signIn()
        // Two active products of different types: one food and one toy.
        backend.store.insert("shopifyProducts", json("""{"id":1,"title":"Salmon food","product_type":"food","status":"active","variants":[]}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":2,"title":"Rope toy","product_type":"toys","status":"active","variants":[]}"""), "id")
        openMarket()
        showsText("Search “fresh food”")
        compose.onNodeWithText("Search “fresh food”").performClick()
        val search = generateSequence { nextStartedActivity() }.first { it.component?.className == SearchShopActivity::class.java.name }
        // The recorded intent is launched by hand, since Robolectric only records started
        // activities.
        launch(SearchShopActivity::class.java, search)
        showsText("Salmon food")
        // The search opened from the hint lists the food product and not the toy, before any text
        // is typed.
        assertTrue(!shows("Rope toy"))
        // The node with a set-text action is the search field; the IME action submits the typed
        // words.
        compose.onNode(hasSetTextAction()).performTextInput("rope")
        compose.onNode(hasSetTextAction()).performImeAction()
        showsText("Rope toy")
    }

    @Test
    fun aReviewsFirstCoinsOpenTheCoinsScreen() {
        val user = signIn()
        // A placed order containing the product under review, owned by the signed-in user.
        backend.store.insert("orders", json("""{"id":"o1","userId":"${user["id"].asString}","status":"PLACED","amount":350,
            "lineItems":[{"productId":7,"productTitle":"Chicken treats","quantity":1,"price":"350.00","variantId":72}]}"""), "id")
        launch(PostOrderReviewActivity::class.java, Intent(app, PostOrderReviewActivity::class.java)
            .putExtra("productDetails", LineItem(productId = 7, productTitle = "Chicken treats")))
        // Clicks the fifth ☆ node before submitting.
        compose.onAllNodesWithText("☆")[4].performClick()
        compose.onNodeWithText("Submit").performClick()
        // Submitting the review opens the coins screen with 10 coins and sets the
        // ProductReviewCoinsEarned flag.
        assertEquals(10, started(CoinsEarnedActivity::class.java).getIntExtra("coinsEarned", 0))
        assertTrue(prefs.getBoolean("ProductReviewCoinsEarned", false))
    }

    /**
     * Shorthand that passes this test's compose rule to the shared started helper.
     */
    private fun started(activity: Class<*>) = started(compose, activity)

    /** Opens a walking plan's page, picks a choice that isn't sold on its own and taps Book Now. */
    private fun bookWalkingPlan() = launch(ShopifyProductPage::class.java, Intent(app, ShopifyProductPage::class.java).putExtra("productId", 9L)).also {
        // Seeing the days option shows the page has loaded; every seeded variant is Duo, so
        // tapping Uno picks a choice with no variant of its own.
        showsText("Mon-Sunday")
        compose.onNodeWithText("Uno").performClick()
        showsText("Book Now")
        // Book Now is tapped only once the view model's latestPlans holds a value, so the tap does
        // not race the plans load.
        waitFor { it.get().selfWalkViewModel.latestPlans.value != null }
        compose.onNodeWithText("Book Now").performClick()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun bookingAPlanRenewsAnExpiredOneOrShowsTheActiveSubscription() {
        val user = signIn()
        // Three options give walks, days and length; the two Duo, Mon-Sunday variants differ only
        // in length and price.
        backend.store.insert("shopifyProducts", json("""{"id":9,"title":"Daily walks","product_type":"DOG_WALKING","status":"active",
            "options":[{"name":"Walks","position":1,"values":["Duo","Uno"]},{"name":"Days","position":2,"values":["Mon-Sunday","Mon-Saturday"]},
                       {"name":"Length","position":3,"values":["Monthly","Quarterly"]}],
            "variants":[{"id":91,"title":"Duo / Mon-Sunday / Monthly","price":"4000.00","option1":"Duo","option2":"Mon-Sunday","option3":"Monthly"},
                        {"id":92,"title":"Duo / Mon-Sunday / Quarterly","price":"11000.00","option1":"Duo","option2":"Mon-Sunday","option3":"Quarterly"}]}"""), "id")
        // The returned subscription document is kept so its status can be changed in place later
        // in the test.
        val subscription = backend.store.insert("subscriptions", json("""{"id":"sub1","userId":"${user["id"].asString}","status":"EXPIRED",
            "planCode":"monthly","createdAt":1,"start":1,"plan":{"name":"Daily walks"}}"""), "id")
        val page = bookWalkingPlan()
        // The renewal sheet takes the variant that matches the expired plan (two walks, every day, a month).
        showsText("Daily walks · Duo / Mon-Sunday / Monthly · ₹4000.00")
        compose.onNodeWithText("Renew").performClick()
        // Renew opens checkout with a draft order.
        val checkout = started(CheckoutActivity::class.java)
        assertTrue(checkout.hasExtra("draftOrder"))
        // single() also shows that exactly one order was created, and that order holds variant 91.
        assertEquals("91", backend.store.all("orders").single().getAsJsonArray("lineItems")[0].asJsonObject["variantId"].asString)

        // The first page is taken through pause, stop and destroy before a second one opens.
        page.pause().stop().destroy()
        // Set to ACTIVE so the second booking finds a live subscription and shows the found sheet
        // instead of renewal.
        subscription.addProperty("status", "ACTIVE")
        bookWalkingPlan()
        showsText("Subscription found")
        compose.onNodeWithText("No, renew existing subscription").performClick()
        // Choosing to renew the existing subscription opens the plans screen for that
        // subscription's id.
        val renewal = started(SubscriberPlans::class.java)
        assertEquals("sub1", renewal.getStringExtra("subscriptionId"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRenewalSheetOpensForAPlanWithoutALengthOption() {
        val user = signIn()
        // This product has only walks and days options, and its single variant has no option3.
        backend.store.insert("shopifyProducts", json("""{"id":9,"title":"Daily walks","product_type":"DOG_WALKING","status":"active",
            "options":[{"name":"Walks","position":1,"values":["Duo","Uno"]},{"name":"Days","position":2,"values":["Mon-Sunday","Mon-Saturday"]}],
            "variants":[{"id":91,"title":"Duo / Mon-Sunday","price":"4000.00","option1":"Duo","option2":"Mon-Sunday"}]}"""), "id")
        backend.store.insert("subscriptions", json("""{"id":"sub1","userId":"${user["id"].asString}","status":"EXPIRED",
            "planCode":"monthly","createdAt":1,"start":1,"plan":{"name":"Daily walks"}}"""), "id")
        bookWalkingPlan()
        // The renewal sheet still opens when there is no length option for the monthly plan code
        // to match.
        showsText("Renew your plan")
    }
}
