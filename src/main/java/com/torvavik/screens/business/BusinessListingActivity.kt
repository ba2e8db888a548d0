/*
 * Shows one business listing passed in the intent inside a single LazyColumn. It holds a
 * horizontally scrolling photo row, then the name, category and city, rating, about text, services
 * and contact lines. onCreate fills blData and currentUser before setContent. ListingScreen reads
 * blData, and the accessors business, newUser and userId derive from those two fields. Tapping a
 * photo passes the whole photo list and the tapped index to the image viewer. TestimonialView
 * draws a single review, and for the user's own review it offers removal through its callback.
 */
package com.torvavik.screens.business

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.ui.list.BusinessListingBase
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import rating.RatingBar
import rating.RatingBarStyle

/**
 * One pet business: its photos, name, category, place, rating, about text, services and how to
 * reach it. The listing comes in the intent under "blData"; a photo opens the photo viewer at that
 * photo.
 */
class BusinessListingActivity : BusinessListingBase() {

    /** The listing shown; [business] is the same listing. */
    var blData: BusinessListing = BusinessListing()
    /**
     * A read-only view that follows any later assignment to blData.
     */
    val business: BusinessListing get() = blData

    /** The signed-in user; null when none is stored or the stored JSON fails to parse. */
    var currentUser: NewUserModel? = null
    /**
     * Mirrors currentUser and is read on each access.
     */
    val newUser: NewUserModel? get() = currentUser

    /** The user who owns the listing, whom its reviews are about. */
    val userId: String? get() = blData.userIds.firstOrNull()?.id

    /** The signed-in user's own review of the listing, once loaded. */
    var userTestimonial: TestimonialModel? = null

    /**
     * Obtained on first use, and getViewModel returns this same instance.
     */
    val publicUserViewModel: PublicUserViewModel by viewModels()

    fun getViewModel() = publicUserViewModel

    fun hideProgress() = dismissLoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the default empty BusinessListing stays, and the screen draws its
        // empty fields.
        intent.getParcelableExtra<BusinessListing>("blData")?.let { blData = it }
        // A missing or blank USER entry gives null without parsing, so only non-blank text reaches
        // Gson.
        currentUser = sharedPref.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                // A malformed stored user is reported and left as null, just as if no user were
                // stored.
                AppUtils.reportException(e)
                null
            }
        }
        setContent {
            MaterialTheme(colorScheme = AppColorSchemes.LightColorScheme) { ListingScreen() }
        }
    }

    @Composable
    fun ListingScreen() {
        // Read from the field during composition. blData is a plain var, so assigning to it does
        // not by itself trigger a recomposition.
        val listing = blData
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // The photo strip. With no media URLs the row is still present but empty.
            item {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // The items are built by index so that the tap handler knows its position.
                    items(listing.mediaUrls.size) { index ->
                        AsyncImage(
                            model = listing.mediaUrls[index],
                            contentDescription = "business photo",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(160.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable {
                                    // The viewer receives a copy of every photo URL as imageList
                                    // and the tapped index as position.
                                    startActivity(
                                        Intent(this@BusinessListingActivity, ImageBusinessListingActivity::class.java)
                                            .putStringArrayListExtra("imageList", ArrayList(listing.mediaUrls))
                                            .putExtra("position", index)
                                    )
                                }
                        )
                    }
                }
            }
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = listing.name, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
                    // A null category or city is dropped before joining. A listing with only a
                    // category shows just that name with no separator, and one with neither shows
                    // an empty line.
                    Text(
                        text = listOfNotNull(listing.categories.firstOrNull()?.name, listing.address.city?.name).joinToString(" · "),
                        color = AppColors.secondaryText,
                        fontSize = 15.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                    // The average of the reviews; a listing without reviews shows no stars filled.
                    val rating = listing.rating.let { if (it.totalReviewers == 0) 0f else it.totalStars / it.totalReviewers }
                    // For example, 14 total stars from 4 reviewers gives 3.5, so three and a half
                    // stars fill and the label reads "3.5 (4)". With no reviewers the label reads
                    // "0.0 (0)".
                    Row(modifier = Modifier.padding(vertical = 8.dp)) {
                        RatingBar(
                            rating = rating,
                            starSize = 18.dp,
                            starSpacing = 2.dp,
                            style = RatingBarStyle.Default,
                            painterEmpty = painterResource(R.drawable.star_background),
                            painterFilled = painterResource(R.drawable.star_foreground),
                            onRatingChange = NoOpFloatConsumer,
                            onHoverChange = NoOpFloatConsumer
                        )
                        // String.format uses the device's default locale, so some locales show a
                        // decimal comma, as in "3,5 (4)".
                        Text(
                            text = "%.1f (%d)".format(rating, listing.rating.totalReviewers),
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 14.sp,
                            fontFamily = AppFonts.sansFamily
                        )
                    }
                    Text(text = listing.bio, fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
                    Spacer(Modifier.height(16.dp))
                    // Each service draws a bold title, its description in the secondary text
                    // colour, and an 8 dp gap. A listing with no services goes straight from the
                    // bio's spacer to the address.
                    listing.services.forEach { service ->
                        Text(text = service.title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sansFamily)
                        Text(text = service.description, fontSize = 14.sp, color = AppColors.secondaryText, fontFamily = AppFonts.sansFamily)
                        Spacer(Modifier.height(8.dp))
                    }
                    // The address, phone and website are each drawn as their own line, even when
                    // the value is empty.
                    Text(text = listing.address.address, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
                    Text(text = listing.phone, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
                    Text(text = listing.website, fontSize = 14.sp, color = AppColors.linkColor, fontFamily = AppFonts.sansFamily)
                }
            }
        }
    }

    /**
     * One review: who wrote it, its stars and its text. The signed-in user's own review ([isOwn])
     * can be withdrawn; [onDismiss] then hears whether it was.
     */
    @Composable
    fun TestimonialView(model: TestimonialModel, isOwn: Boolean = false, onDismiss: (Boolean) -> Unit = {}) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The reviewer's name falls back to the empty string when createdBy is null.
            Text(text = model.createdBy?.name.orEmpty(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sansFamily)
            // Formats the rating to one decimal place in the device locale.
            Text(text = "%.1f".format(model.rating), fontSize = 13.sp, color = AppColors.accent, fontFamily = AppFonts.sansFamily)
            Text(text = model.content, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            // The remove line shows only when isOwn is true. Tapping it reports false to
            // onDismiss, and what follows is left to the caller.
            if (isOwn) {
                Text(
                    text = "Remove my review",
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clickable { onDismiss(false) },
                    color = AppColors.cancelledColor,
                    fontSize = 13.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }
    }
}
