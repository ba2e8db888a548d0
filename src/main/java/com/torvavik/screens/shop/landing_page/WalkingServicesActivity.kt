/*
 * Starts the walking landing page load and the product list load on ShopViewModel when the
 * activity is created. Two LiveData observers copy the results into Compose state while the screen
 * is composed. The header's back button finishes the activity, and a scrolling row of buttons
 * starts the screens in WALKING_SCREENS. A single LazyColumn lists banners, products, testimonials
 * and FAQ in that order, and each product row hands its click to OpenProductPageAction with this
 * activity and the product.
 */
package com.torvavik.screens.shop.landing_page

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.TextButton
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.design.fonts.AppFonts
import app.di.BaseActivity
import coil.compose.AsyncImage
import com.torvavik.screens.dogWalking.DogWalkingLandingActivity
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity
import com.torvavik.screens.shop.ShopViewModel
import shop.model.ShopProductsModel
import shop.model.WalkingLP
import shopui.backIconContent
import theme.AppColors

/**
 * The dog-walking services page: the ways to the walking screens (trial walk, plan, walks, a walk of
 * one's own), the walking landing content (banners, testimonials, FAQ) and the walking products,
 * each opening its product page.
 */
class WalkingServicesActivity : BaseActivity() {

    val shopViewModel: ShopViewModel by viewModels()
    /**
     * Another name for shopViewModel; both return the same instance.
     */
    val viewModel get() = shopViewModel

    /** The coin sound of the last award (CoinsEarnedObserver). */
    var mediaPlayer: MediaPlayer? = null

    fun getPrefs() = sharedPref

    /** Counts the awarded coins up on the balance (BaseActivity's coin counter). */
    fun animateCoins(coins: Int, balance: Int, delay: Int) = showAnimatedCoinCounter(coins, balance, delay)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both loads start before setContent. LiveData gives its latest value to an observer when
        // that observer becomes active, so results that arrive before ScreenContent observes are
        // still shown.
        shopViewModel.getWalkingLP()
        shopViewModel.getShopifyProducts("DOG_WALKING")
        setContent { ScreenContent() }
    }

    @Composable
    fun ScreenContent() {
        // Starts as an empty WalkingLP, so the banner, testimonial and FAQ sections render empty
        // until the first page arrives.
        val page = remember { mutableStateOf(WalkingLP()) }
        val products = remember { mutableStateOf(listOf<ShopProductsModel>()) }
        // Keyed on Unit, the observers are added once when ScreenContent enters composition, and
        // onDispose removes them so they do not stack up if it is composed again.
        DisposableEffect(Unit) {
            // A null page is ignored, so the last page received, or the empty default, stays on
            // screen.
            val pageObserver = Observer<WalkingLP?> { it?.let { page.value = it } }
            val productsObserver = Observer<List<ShopProductsModel>> { products.value = it }
            shopViewModel.walkingLandingPage.observe(this@WalkingServicesActivity, pageObserver)
            shopViewModel.productList.observe(this@WalkingServicesActivity, productsObserver)
            onDispose {
                shopViewModel.walkingLandingPage.removeObserver(pageObserver)
                shopViewModel.productList.removeObserver(productsObserver)
            }
        }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(text = "Dog walking", fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
            // Horizontal scrolling lets the four buttons run past the screen's width on narrow
            // devices.
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // Each pair is split into its button text and the activity class, which is started
                // with a plain intent that carries no extras.
                WALKING_SCREENS.forEach { (title, screen) ->
                    TextButton(onClick = { startActivity(Intent(this@WalkingServicesActivity, screen)) }) { Text(title) }
                }
            }
            LazyColumn {
                items(page.value.banners) { banner ->
                    AsyncImage(model = banner.url, contentDescription = null, modifier = Modifier.fillMaxWidth().height(160.dp))
                }
                // A product with no title shows an empty row. The first padding lies outside the
                // rounded background and the click area, and the second lies inside them, so the
                // 16dp around the text is part of the tap target.
                items(products.value) { product ->
                    Text(
                        text = product.title ?: "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 6.dp)
                            .fillMaxWidth()
                            .background(AppColors.SectionBackground, RoundedCornerShape(12.dp))
                            .clickable(onClick = OpenProductPageAction(this@WalkingServicesActivity, product))
                            .padding(16.dp),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily
                    )
                }
                items(page.value.testimonials) { testimonial ->
                    Section(testimonial.title, testimonial.description)
                }
                // FAQ entries use the same Section layout as testimonials: the title above, and
                // the description below in smaller secondary text.
                items(page.value.FAQ) { faq -> Section(faq.title, faq.description) }
            }
        }
    }

    @Composable
    private fun Section(title: String, text: String) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
            Text(text = text, fontSize = 13.sp, color = AppColors.textSecondary, fontFamily = AppFonts.fontFamily)
        }
    }

    /**
     * The order of the pairs is the order of the buttons in the scroll row.
     */
    companion object {
        /** The walking screens this page leads to: title and screen. */
        val WALKING_SCREENS = listOf(
            "Trial walk" to WalkingTrialActivity::class.java,
            "My plan" to DogWalkingLandingActivity::class.java,
            "My walks" to WalksTabActivity::class.java,
            "Track a walk" to SelfTrackLandingActivity::class.java,
        )
    }
}
