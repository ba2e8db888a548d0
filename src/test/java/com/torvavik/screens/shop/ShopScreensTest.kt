/*
 * Exercises the shop, service, cart, checkout, payment and order screens through Compose UI tests
 * over the AppTest harness and its fake backend store. Each test seeds store collections as JSON,
 * launches or follows activities, and asserts on visible text, on the intents screens start, or on
 * the records they write back. Screen work is posted to the main looper, so the helpers idle
 * Robolectric's looper inside every wait and after every click, which lets state changes show
 * before the next check. An @After hook clears the payment SDK holder's test status so one test's
 * card outcome cannot carry into the next.
 */
package com.torvavik.screens.shop

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import android.view.View
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import com.app.sploot.R
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.torvavik.screens.business.BusinessListingActivity
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.dogWalking.DogWalkingLandingActivity
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity
import app.shop.ui.JuspayEventCallback
import com.torvavik.testing.AppTest
import `in`.juspay.hyperinteg.HyperServiceHolder
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import shop.model.LineItem

/** The shop screens' jobs: product page, all products, cart and coupon, checkout, saved payments, orders and reviews. */
@OptIn(ExperimentalTestApi::class)
// A phone-sized screen: on Robolectric's default 320x470dp the product page's purchase bar covers its option chips.
@Config(qualifiers = "w411dp-h891dp")
class ShopScreensTest : AppTest() {

    /**
     * An empty rule that attaches to the activities started by launch, follow or startHome.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Parses seed JSON into a Gson object; asJsonObject throws if the text is not a JSON object.
     */
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Each poll first drains the main looper, then matches by substring, so "350" also matches "₹
     * 350"; it times out after 5000 ms.
     */
    private fun showsText(text: String) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits first so the click never hits a node that has not loaded, and drains the looper
     * afterwards so the click's effects run; onNodeWithText needs exactly one substring match, so
     * the label must be unique on screen.
     */
    private fun click(text: String) {
        showsText(text)
        compose.onNodeWithText(text, substring = true).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Binds the shared started helper to this rule so tests pass only the activity class.
     */
    private fun started(activity: Class<*>) = started(compose, activity)

    /**
     * Reads the cart through the screen's view model, blocking the test thread; a null cart
     * becomes an empty list of variant ids.
     */
    private fun cartVariants(screen: GroomingServicesActivity) =
        kotlinx.coroutines.runBlocking { screen.shopViewModel.getCartItems() }.orEmpty().map { it.variantId }

    /**
     * Sets the holder's test status back to null after every test, whatever the test set.
     */
    @After
    fun unpaid() = HyperServiceHolder.setTestStatus(null)

    /**
     * Product 7 has one Size option whose values match its variant titles: 71 Small at 200 and 72
     * Large at 350; several tests build on the Large one.
     */
    private fun seedProduct() = backend.store.insert("shopifyProducts", json("""{"id":7,"title":"Chicken treats",
        "product_type":"treats","status":"active","image":{"src":""},
        "options":[{"name":"Size","position":1,"values":["Small","Large"]}],
        "variants":[{"id":71,"title":"Small","price":"200.00"},{"id":72,"title":"Large","price":"350.00"}]}"""), "id")

    /** Opens the product page, picks the large pack and puts it in the cart. */
    private fun addLargeTreatsToCart() {
        // The productId extra is a Long, matching the numeric id seeded for the product.
        launch(ShopifyProductPage::class.java, Intent(app, ShopifyProductPage::class.java).putExtra("productId", 7L))
        showsText("Chicken treats")
        // Picking Large has to change the shown price to 350 before adding, which the next wait
        // checks.
        click("Large")
        showsText("350")
        click("Add to cart")
        // View Cart shows once the add has gone through, so later reads of the cart find the item.
        showsText("View Cart")
    }

    @Test
    fun theProductPagePicksAVariantShowsItsReviewsAndAddsItToTheCart() {
        signIn()
        seedProduct()
        // The review's productId is the string "7" while the product's id is numeric, yet it must
        // show on that product's page.
        backend.store.insert("productReviews", json("""{"productId":"7","rating":4,"body":"Loved it","createdBy":{"name":"Ravi"}}"""))
        addLargeTreatsToCart()
        click("Ratings & reviews")
        showsText("Loved it")
        // get() hands back the activity instance so its view model can be read.
        val cart = launch(Cart::class.java).get()
        showsText("Chicken treats")
        showsText("Large")
        // Only variant 72, the Large pack, may be in the cart: a second line or the Small variant
        // fails the check.
        assertTrue(cart.shopViewModel.let { kotlinx.coroutines.runBlocking { it.getCartItems() } }!!.single().variantId == 72L)
    }

    @Test
    fun allProductsShowsTheProductsOfTheChosenCategory() {
        signIn()
        seedProduct()
        backend.store.insert("shopifyProducts", json("""{"id":8,"title":"Rope toy","product_type":"toys","status":"active","variants":[]}"""), "id")
        // The Toys keyword "toy" is not equal to the product type "toys", and the test still
        // expects Rope toy under it.
        backend.store.insert("shopSections", json("""{"type":"PRODUCT_CATEGORIES","title":"Shop by category","isVisible":true,
            "categories":[{"title":"Treats","keyword":"treats"},{"title":"Toys","keyword":"toy"}]}"""), "id")
        val home = startHome()
        // The home screen is view-based, so its market entry is clicked through its view id rather
        // than a Compose node.
        home.get().requireViewById<View>(R.id.market).performClick()
        click("Treats")
        follow(AllProducts::class.java)
        // The home activity is destroyed once AllProducts has been followed, so only the product
        // list stays running.
        home.pause().stop().destroy()
        showsText("Chicken treats")
        // The toy's absence is checked only after Chicken treats has shown, so the list has loaded
        // and the Treats filter is what hides it.
        assertTrue(compose.onAllNodesWithText("Rope toy").fetchSemanticsNodes().isEmpty())
        click("Toys")
        showsText("Rope toy")
    }

    @Test
    fun aServiceTileListsItsCategorysListingsAndAllListsEveryOneThatOpens() {
        signIn()
        val vets = backend.store.insert("businessCategories", json("""{"id":"c1","name":"Vets","slug":"vets"}"""), "id")
        val trainers = backend.store.insert("businessCategories", json("""{"id":"c2","name":"Trainers","slug":"trainers"}"""), "id")
        backend.store.insert("businessListings", json("""{"name":"Happy Tails Clinic","categories":[{"id":"c1"}]}"""), "id")
        backend.store.insert("businessListings", json("""{"name":"Good Dog School","categories":[{"id":"c2"}]}"""), "id")
        // Both categories go to the tile helper; Vets is the tile that is opened.
        openServiceTile(compose, "Vets", JsonArray().apply { add(vets); add(trainers) })
        follow(AllProducts::class.java)
        showsText("Happy Tails Clinic")
        assertTrue(compose.onAllNodesWithText("Good Dog School").fetchSemanticsNodes().isEmpty())
        click("View Listing")
        // The listing passed in the blData extra must be the clinic whose View Listing was
        // clicked.
        assertEquals("Happy Tails Clinic", started(BusinessListingActivity::class.java).getParcelableExtra<BusinessListing>("blData")!!.name)
        // All lifts the category filter, so the other category's listing appears.
        compose.onNodeWithText("All").performClick()
        showsText("Good Dog School")
    }

    @Test
    fun bookNowOnAWalkingPlanBooksANewUsersTrialWalkFromTheTimeSlotSheet() {
        val user = signIn()
        // One pet is added and the user is saved to prefs under USER, so the stored user carries
        // the pet whose id the trial's seed session must hold.
        user.add("petProfiles", JsonArray().apply { add(json("""{"id":"pet-1","name":"Bruno"}""")) })
        prefs.edit().putString("USER", user.toString()).commit()
        backend.store.insert("walkers", json("""{"name":"Ravi","status":"ACTIVE"}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":9,"title":"Daily walks","product_type":"DOG_WALKING","status":"active",
            "options":[{"name":"Walks","position":1,"values":["Duo","Uno"]}],"variants":[{"id":91,"title":"Duo","price":"4000.00"}]}"""), "id")
        openServiceTile(compose, "Dog walking")
        follow(WalkingServicesActivity::class.java)
        click("Daily walks")
        val page = follow(ShopifyProductPage::class.java)
        click("Uno")
        // Book Now is pressed only after the view model's latest plans have loaded, so the button
        // acts on them.
        waitFor { page.get().selfWalkViewModel.latestPlans.value != null }
        click("Book Now")
        click("9:00 AM")
        click("Book trial")
        started(DogWalkingLandingActivity::class.java)
        // Exactly one subscription must result, flagged as a trial.
        val trial = backend.store.all("subscriptions").single()
        assertTrue(trial["trial"].asBoolean)
        assertEquals("pet-1", trial.getAsJsonObject("seedSession").getAsJsonArray("pets")[0].asJsonObject["id"].asString)
    }

    @Test
    fun aWalkingPlansCityBoxListsTheWalkingCitiesAndShowsThePickedOne() {
        signIn()
        backend.store.insert("walkingCities", json("""{"code":"PNQ","name":"Pune"}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":9,"title":"Daily walks","product_type":"DOG_WALKING","status":"active",
            "variants":[{"id":91,"title":"Duo","price":"4000.00"}]}"""), "id")
        launch(ShopifyProductPage::class.java, Intent(app, ShopifyProductPage::class.java).putExtra("productId", 9L))
        showsText("Daily walks")
        // The city box is opened through its icon's content description; picking Pune then fills
        // the box.
        compose.onNodeWithContentDescription("Dropdown icon").performClick()
        click("Pune")
        // The sheet's row and the city box.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Pune").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun theCartRefusesAnUnknownCouponAndTakesAValidOne() {
        // Leaves one Large pack at 350 in the cart with the SAVE10 coupon stored.
        openTheCartWithASave10Coupon()
        compose.onNode(hasSetTextAction()).performTextInput("NOPE")
        click("Apply")
        // The refusal shows only as a toast, so the wait polls Robolectric's latest toast text.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Invalid coupon code" }
        // The bad code is cleared first; otherwise SAVE10 would be typed after NOPE.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("SAVE10")
        click("Apply")
        showsText("Coupon SAVE10")
        // 350 less 10% is 315, which the total shows.
        showsText("₹ 315")
    }

    @Test
    fun aPercentageCouponIsRepricedWhenTheCartsQuantityChanges() {
        openTheCartWithASave10Coupon()
        compose.onNode(hasSetTextAction()).performTextInput("SAVE10")
        click("Apply")
        showsText("₹ 315")
        // + raises the quantity of the single line in the cart.
        compose.onNodeWithText("+").performClick()
        // Two packs: 700 less 10% is 630.
        showsText("₹ 630")
    }

    /** One pack of large treats in the cart, and a 10% coupon SAVE10 for orders from 100 in the store. */
    private fun openTheCartWithASave10Coupon() {
        signIn()
        seedProduct()
        // applicableProductIds is empty and the coupon still applies to the treats, as the 315
        // total shows.
        backend.store.insert("discounts", json("""{"id":"5","discountCode":"SAVE10","discountType":"percentage",
            "discountValue":10,"discountCriteria":100,"applicableProductIds":[]}"""), "id")
        addLargeTreatsToCart()
        launch(Cart::class.java)
        // To pay shows once the cart's summary has loaded.
        showsText("To pay")
    }

    @Test
    fun theProductPageShowsTheChosenVariantsSalePrice() {
        signIn()
        backend.store.insert("shopifyProducts", json("""{"id":7,"title":"Chicken treats","product_type":"treats","status":"active",
            "image":{"src":""},"options":[{"name":"Size","position":1,"values":["Small","Large"]}],
            "variants":[{"id":71,"title":"Small","price":"200.00"},{"id":72,"title":"Large","price":"350.00","compare_at_price":"400.00"}]}"""), "id")
        launch(ShopifyProductPage::class.java, Intent(app, ShopifyProductPage::class.java).putExtra("productId", 7L))
        showsText("Chicken treats")
        click("Large")
        // 400 is the compare-at price, shown next to the 350 the variant sells for.
        showsText("₹ 400")
        showsText("Sale")
    }

    @Test
    fun checkoutLeavesACardPaymentUnpaidAndPlacesACashOnDeliveryOrder() {
        signIn()
        seedProduct()
        addLargeTreatsToCart()
        launch(Cart::class.java)
        click("Proceed to checkout")
        // Proceeding stores an order before the checkout screen starts; the intent is kept and
        // relaunched below.
        val checkout = started(CheckoutActivity::class.java)
        val order = backend.store.all("orders").single()
        // 350 is the one Large pack's price.
        assertEquals(350.0, order["amount"].asDouble, 0.001)
        launch(CheckoutActivity::class.java, checkout)
        click("Debit/Credit Card")
        // The card route ends in Payment failed here, and the order keeps its DRAFT status.
        showsText("Payment failed")
        assertEquals("DRAFT", order["status"].asString)
        // Cash on delivery then moves the same order to PLACED.
        click("Cash on delivery")
        showsText("Order placed!")
        assertEquals("PLACED", order["status"].asString)
    }

    @Test
    fun checkoutReportsAFailedPaymentWhoseEventsLackAPayloadOrAnErrorMessage() {
        signIn()
        seedProduct()
        addLargeTreatsToCart()
        launch(Cart::class.java)
        click("Proceed to checkout")
        val checkout = launch(CheckoutActivity::class.java, started(CheckoutActivity::class.java)).get()
        // Builds the SDK callback around the live checkout activity and feeds it raw events
        // directly.
        val sdk = JuspayEventCallback(checkout)
        // Implements no members and relies on the interface's defaults.
        val handler = object : JuspayResponseHandler {}
        // hide_loader carries no payload, and the process_result event has error true but no error
        // message, so the toast has to come from the payload's status.
        sdk.onEvent(JSONObject("""{"event":"hide_loader"}"""), handler)
        sdk.onEvent(JSONObject("""{"event":"process_result","error":true,"payload":{"status":"charge_failed"}}"""), handler)
        showsText("Payment failed")
        assertEquals("charge_failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGroomingServiceWithSeveralVariantsOffersThemInTheVariantSheet() {
        signIn()
        backend.store.insert("collections", json("""{"id":"c1","title":"Bath & Spa","isVisible":true}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":5,"title":"Full groom","product_type":"GROOMING","status":"active",
            "collections":["c1"],"variants":[{"id":51,"title":"Small dog","price":"999.00"},{"id":52,"title":"Large dog","price":"1499.00"}]}"""), "id")
        openServiceTile(compose, "Grooming")
        val screen = follow(GroomingServicesActivity::class.java).get()
        // Tapping "2 options" puts the first variant, 51, in the cart, which the next wait checks.
        click("2 options")
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); cartVariants(screen) == listOf(51L) }
        // The spaces are part of the stepper's text for the item now in the cart, so the substring
        // must keep them.
        click("1    +")
        showsText("Large dog")
        // The sheet reads the cart once it shows: until then the picked variant's row offers Add as well.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Add").fetchSemanticsNodes().size == 1 }
        // Add on the other variant's row puts 52 in the cart next to 51.
        compose.onNodeWithText("Add").performClick()
        // Compared as a set, so the order the cart returns its items in does not matter.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); cartVariants(screen).toSet() == setOf(51L, 52L) }
    }

    @Test
    fun savedPaymentMethodsListsTheUsersCardAndRemovesIt() {
        val user = signIn()
        // The userId ties the card to the signed-in user, so it shows in that user's list.
        backend.store.insert("savedPayments", json("""{"id":"p1","userId":"${user["id"].asString}","paymentMethod":"CARD",
            "cardNickname":"Office card","cardNumber":"4111111111111111"}"""), "id")
        // The settings helper brings the Payment Methods row on screen; the click then starts
        // SavedPaymentMethodsActivity.
        openSettings(compose, "Payment Methods")
        click("Payment Methods")
        follow(SavedPaymentMethodsActivity::class.java)
        // The row shows the nickname and only the last four digits of the number.
        showsText("Office card | **** 1111")
        click("Remove")
        click("Yes")
        // Removal is asynchronous, so the store is polled until the collection is empty.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.all("savedPayments").isEmpty() }
    }

    @Test
    fun orderHistoryListsPlacedOrdersAndABoughtProductCanBeReviewed() {
        val user = signIn()
        seedProduct()
        // The line item's price is a string like the product prices, while the order amount is
        // numeric.
        backend.store.insert("orders", json("""{"id":"o1","userId":"${user["id"].asString}","status":"PLACED","amount":350,
            "createdAt":1700000000000,"lineItems":[{"productId":7,"productTitle":"Chicken treats","quantity":1,"price":"350.00","variantId":72}]}"""), "id")
        launch(OrderHistory::class.java)
        click("Chicken treats")
        // The order row passes its line items as the productList extra; exactly one, with this
        // title, is expected.
        assertEquals("Chicken treats", started(OrderHistoryDetails::class.java)
            .getParcelableArrayListExtra<LineItem>("productList")!!.single().productTitle)

        launch(PostOrderReviewActivity::class.java, Intent(app, PostOrderReviewActivity::class.java)
            .putExtra("productDetails", LineItem(productId = 7, productTitle = "Chicken treats")))
        // Picks the fourth of the star nodes.
        compose.onAllNodesWithText("☆")[3].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Crunchy")
        click("Submit")
        showsText("Thanks for your review!")
        val review = backend.store.all("productReviews").single()
        assertEquals("Crunchy", review["body"].asString)
        // Submitting also adds a review field to the bought line item of order o1.
        assertTrue(backend.store.get("orders", "o1")!!.getAsJsonArray("lineItems")[0].asJsonObject.has("review"))
    }
}
