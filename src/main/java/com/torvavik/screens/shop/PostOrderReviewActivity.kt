/*
 * Lets the user rate a bought product with one to five stars and an optional comment, then posts
 * both to the store through the ShopViewModel. The chosen stars are kept twice: in the plain
 * rating field that submit reads, and in Compose state that redraws the row, and a tap updates
 * both. MainView observes three ViewModel LiveData: a posted review switches the screen to a
 * thank-you line, an error message is shown as a toast, and earned coins go to CoinsEarnedHandler.
 * submit sets loadingState, and either the success observer or the error observer clears it.
 */
package com.torvavik.screens.shop

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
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
import app.shop.search.ShopifyReviewsData
import app.shop.ui.CoinsEarnedHandler
import com.google.gson.JsonObject
import shop.model.LineItem
import shopui.backIconContent
import theme.AppColors

/**
 * Review of a bought product (extra "productDetails", a LineItem; "rating" may preset the
 * stars): stars and a comment, posted to the store. The coins a review earns are shown (CoinsEarnedHandler).
 */
class PostOrderReviewActivity : app.shop.ui.PostOrderReviewActivity2() {

    val shopViewModel: ShopViewModel by viewModels()

    /** The stars chosen, 1 to 5; 0 until one is picked. */
    var rating = 0f

    /** True while the review is being posted. */
    val loadingState = mutableStateOf(false)

    /**
     * Released in onDestroy before the base class is torn down; it stays null unless something
     * assigns it.
     */
    var mediaPlayer: MediaPlayer? = null

    private lateinit var product: LineItem

    /**
     * This and appSharedPrefs only return the analytics and sharedPref members inherited from the
     * base activity.
     */
    fun analyticsEngine() = analytics

    fun appSharedPrefs() = sharedPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra an empty LineItem is used, so the title shows blank and a submit posts
        // product id 0.
        product = intent.getParcelableExtra("productDetails") ?: LineItem()
        // A preset such as 3.5f fills the first three stars and is posted unchanged unless a star
        // is tapped.
        rating = intent.getFloatExtra("rating", 0f)
        setContent { MainView() }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }

    private fun submit(comment: String) {
        // Ratings below 1, including the 0 default, never reach the network; only the toast
        // appears.
        if (rating < 1f) {
            Toast.makeText(this, "Choose a rating", Toast.LENGTH_SHORT).show()
            return
        }
        // Set before the request. The Submit clickable is disabled while this is true, so a second
        // tap can't post again; only the observers in MainView clear it.
        loadingState.value = true
        // With 4 stars and the comment "Great", the body is {"rating":4.0,"body":"Great"}, since
        // addProperty stores the Float as a number.
        shopViewModel.postShopifyReviews(product.productId ?: 0L, JsonObject().apply {
            addProperty("rating", rating)
            addProperty("body", comment)
        })
    }

    @Composable
    fun MainView() {
        // Seeded once from rating. After that it changes only through the star taps, which also
        // set rating.
        val stars = remember { mutableStateOf(rating) }
        val comment = remember { mutableStateOf("") }
        val posted = remember { mutableStateOf(false) }
        // Keyed on Unit, so all three observers are registered once on entering composition, and
        // onDispose removes all of them.
        DisposableEffect(Unit) {
            // Any posted value counts as success; its contents are not read.
            val postedObserver = Observer<ShopifyReviewsData> {
                loadingState.value = false
                posted.value = true
            }
            val errorObserver = Observer<String> {
                loadingState.value = false
                Toast.makeText(this@PostOrderReviewActivity, it, Toast.LENGTH_SHORT).show()
            }
            shopViewModel.reviewPostingData.observe(this@PostOrderReviewActivity, postedObserver)
            shopViewModel.reviewPostingErrorMessage.observe(this@PostOrderReviewActivity, errorObserver)
            // Coin counts posted to gameTokenStateFlow are handed to a CoinsEarnedHandler built on
            // this activity.
            val coinsObserver = Observer<Int>(CoinsEarnedHandler(this@PostOrderReviewActivity))
            shopViewModel.gameTokenStateFlow.observe(this@PostOrderReviewActivity, coinsObserver)
            onDispose {
                shopViewModel.gameTokenStateFlow.removeObserver(coinsObserver)
                shopViewModel.reviewPostingData.removeObserver(postedObserver)
                shopViewModel.reviewPostingErrorMessage.removeObserver(errorObserver)
            }
        }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(text = "Rate this product", fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
            Text(
                text = product.productTitle ?: "",
                modifier = Modifier.padding(16.dp),
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily
            )
            // Once the review is posted, return@Column ends the column after the title, so the
            // stars, comment field and button are no longer drawn.
            if (posted.value) {
                Text(text = "Thanks for your review!", modifier = Modifier.padding(16.dp), fontSize = 15.sp, fontFamily = AppFonts.fontFamily)
                return@Column
            }
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                for (star in 1..5) {
                    // A star is filled when its number is at most stars.value: with 3 chosen the
                    // row reads ★★★☆☆.
                    Text(
                        text = if (star <= stars.value) "★" else "☆",
                        modifier = Modifier
                            .clickable {
                                stars.value = star.toFloat()
                                rating = star.toFloat()
                            }
                            .padding(6.dp),
                        color = AppColors.secondary,
                        fontSize = 30.sp
                    )
                }
            }
            TextField(
                value = comment.value,
                onValueChange = { comment.value = it },
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                placeholder = { Text("Tell others what you think") }
            )
            // The label reads "Posting…" while loadingState is true; submit receives the comment
            // as typed, and an empty comment is allowed.
            Text(
                text = if (loadingState.value) "Posting…" else "Submit",
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .background(AppColors.button, RoundedCornerShape(10.dp))
                    .clickable(enabled = !loadingState.value) { submit(comment.value) }
                    .padding(vertical = 14.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }
}
