/*
 * Compose sections of the grooming services landing page, plus the hand-off to a service's product
 * page. Each piece takes the GroomingServicesActivity to reach its analytics, its top bar or
 * startActivity. GroomingCategoryTabs works with the activity's list through listState and
 * expandedStates: a tap marks the category expanded, then scrolls by an index offset that assumes
 * a fixed list layout. openGroomingServiceDetails logs the click first, then opens
 * ShopifyProductPage with the two extras that page reads.
 */
package com.torvavik.screens.shop.landing_page

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.model.GroomingServicesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.model.GroomingLandingPage
import shop.model.ItemPrice
import shop.model.ShopProductsModel
import theme.AppColors
import theme.AppFontFamily

/** The landing page's carousel, with the back arrow over it. */
@Composable
fun GroomingBanner(activity: GroomingServicesActivity, data: GroomingLandingPage) {
    // TopBar is drawn after the pager, so in the Box it sits over the images.
    Box(modifier = Modifier.fillMaxWidth()) {
        // With no carousel images, only the top bar shows.
        if (data.carouselImages.isNotEmpty()) {
            // The page count is read through a lambda, so the pager follows changes in the list
            // size.
            HorizontalPager(
                state = rememberPagerState { data.carouselImages.size },
                modifier = Modifier.fillMaxWidth().aspectRatio(1.6f)
            ) { page ->
                AsyncImage(
                    model = data.carouselImages[page].url,
                    contentDescription = "Banner Image",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        activity.TopBar()
    }
}

/**
 * One chip per category; a tap opens that category and scrolls the list to it (the banner and
 * these tabs are the first two items).
 */
@Composable
fun GroomingCategoryTabs(
    activity: GroomingServicesActivity,
    services: List<GroomingServicesModel>,
    scope: CoroutineScope,
    listState: LazyListState,
    expandedStates: SnapshotStateList<Boolean>
) {
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(12.dp)) {
        services.forEachIndexed { index, service ->
            Text(
                text = service.title.orEmpty(),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.chipBackground)
                    .clickable {
                        // The category is logged before anything else happens.
                        activity.analytics.logEvent("GroomingCategory_Clicked", category = service.title)
                        // The guard covers an expandedStates list shorter than services; a missing
                        // entry still scrolls but expands nothing.
                        if (index < expandedStates.size) expandedStates[index] = true
                        // Category i scrolls to list item i + 2, so the third chip (index 2)
                        // scrolls to item 4.
                        scope.launch { listState.animateScrollToItem(index + 2) }
                    }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = AppColors.chipText,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = AppFontFamily
            )
        }
    }
}

/** The title over the nutritional services, when the page has any. */
@Composable
fun NutritionalServicesHeader(data: GroomingLandingPage) {
    // With no nutritional services the header takes no space.
    if (data.nutritionalServices.isNotEmpty()) {
        Text(
            text = "Nutritional Services",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.W600,
            fontFamily = AppFontFamily
        )
    }
}

/** One nutritional service's card; a tap opens its link. */
@Composable
fun NutritionalServiceItem(activity: GroomingServicesActivity, data: GroomingLandingPage, index: Int) {
    // The caller must pass an index within nutritionalServices, or the lookup throws.
    val service = data.nutritionalServices[index]
    AsyncImage(
        model = service.url,
        contentDescription = "Nutritional service",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = service.redirectUrl.isNotBlank()) {
                // The link is opened with ACTION_VIEW, so the system picks the app that handles
                // its URI.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(service.redirectUrl)))
            },
        contentScale = ContentScale.FillWidth
    )
}

/** The help line at the bottom of the page; it opens support chat. */
@Composable
fun GroomingFooter(activity: GroomingServicesActivity) {
    Text(
        text = "Need Help? Chat with us",
        modifier = Modifier
            .fillMaxWidth()
            .clickable { activity.startActivity(Intent(activity, TorvavikSupportActivity::class.java)) }
            .padding(horizontal = 12.dp, vertical = 24.dp),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = AppFontFamily,
        textDecoration = TextDecoration.Underline
    )
}

/** Opens the service's product page, logging the category and the variant shown on its row. */
fun openGroomingServiceDetails(
    activity: GroomingServicesActivity,
    product: ShopProductsModel,
    categoryName: String,
    selectedVariant: ItemPrice?
) {
    // The click is logged before the product page opens. selectedVariant may be null, in which
    // case no variant name is logged.
    activity.analytics.logEvent(
        eventName = "ProductItem_Clicked",
        screenName = "service landing page",
        productName = product.title,
        productType = product.productType,
        productId = product.id,
        variantName = selectedVariant?.title,
        sectionName = categoryName
    )
    // onCreate in ShopifyProductPage reads productId through get and toString, so the id's stored
    // type does not matter.
    activity.startActivity(Intent(activity, ShopifyProductPage::class.java).apply {
        putExtra("productId", product.id)
        putExtra("productType", product.productType)
    })
}
