/*
 * Builds the top item of a shop list in Compose from state holders passed in by the caller.
 * Because their values are read during composition, changes to tokens, balance, address or plans
 * redraw it. A banner image fills the back of a Box while a Column on top of it holds the title
 * row, the address row and a search card. Below that box, the plan state decides between a
 * subscription banner and a rewards strip. Taps go to handler values built from the fragment or
 * the activity result launcher, so this class only lays out and routes clicks.
 */
package app.shop.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import app.addons.showSubscriptionBanner
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils

/**
 * Header item of the shop list: banner, title bar with coin balance, orders and
 * badge button, address row, a card, and the subscription or rewards banner below.
 */
class ShopHeaderItem(
    private val fragment: ContentFragment,
    private val tokenState: MutableState<GameTokenModel>,
    private val coinBalanceState: MutableState<Int>,
    private val sectionToggleState: ManagedActivityResultLauncher<String, Boolean>,
    private val addressState: MutableState<String>,
    private val plansState: MutableState<LatestPlansModel>
) {

    /**
     * The invoke operator lets an instance be called like a composable function. It emits the
     * header Box and then, when a plan end date is present, one more banner.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The banner image and the Column both align TopCenter in this Box, so the title rows draw
        // on top of the image. The Column's 15 dp top padding starts them below the image's top
        // edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Remote banner if one is configured, the bundled header otherwise
            val banner = fragment.shopConfig().valueFor("shopBanner") ?: R.drawable.shop_header
            // Height is fixed before the bottom padding is applied, so the image stays 140 dp tall
            // overall and the cropped picture fills only its upper 125 dp.
            AsyncImage(
                model = banner,
                contentDescription = "shop header",
                modifier = Modifier
                    .height(140.dp)
                    .fillMaxWidth()
                    .padding(bottom = 15.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
            ) {
                // The title's weight(1f, true) takes all the width the other three children do not
                // need. This pushes the coin chip, the orders icon and the badge button against
                // the right-hand padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Wagly Market",
                        modifier = Modifier.weight(1f, true),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.family
                    )
                    // The clip rounds this chip's tap ripple to 12 dp. Its text is padded 24 dp
                    // from the start before its background is drawn, while the 30 dp coin image
                    // sits at the start. The image therefore overlaps the left 6 dp of the
                    // coloured chip.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .clickable(onClick = CoinsClick(fragment)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Reading tokenState here subscribes this item to it, so replacing the
                        // model redraws the count. The number is the model's value field, which
                        // the reward text below also uses.
                        Text(
                            text = tokenState.value.value.toString(),
                            modifier = Modifier
                                .padding(start = 24.dp)
                                .background(AppColors.coinChip, RoundedCornerShape(12.dp))
                                .padding(horizontal = 8.dp),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.family
                            )
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_torvavik_coin),
                            contentDescription = "Wagly coin",
                            modifier = Modifier
                                .size(30.dp)
                                .align(Alignment.CenterStart)
                        )
                    }
                    // The clickable modifier comes after size, so only the 24 dp icon reacts to
                    // taps; the 8 dp gap before it does not.
                    Icon(
                        painter = painterResource(R.drawable.order_box),
                        contentDescription = "my orders icon",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp)
                            .clickable(onClick = MyOrdersClick(fragment)),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    Box {
                        IconButton(
                            onClick = HeaderButtonClick(fragment),
                            modifier = Modifier.align(Alignment.TopCenter),
                            content = ShopComposables4.cartIconLambda
                        )
                        // This 20 dp white circle is aligned TopEnd in the same Box as the
                        // IconButton, so it overlaps the button's corner as a badge. It shows
                        // coinBalanceState, not the token count shown in the chip.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.TopEnd)
                                .background(Color.White, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = coinBalanceState.value.toString(),
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.Black,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.family
                            )
                        }
                    }
                }

                // The interaction source is remembered so it survives recomposition. With
                // indication set to null, a tap on the address row draws no ripple and is passed
                // to a handler built from the activity result launcher.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = AddressRowClick(sectionToggleState)
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = "city icon",
                        modifier = Modifier.padding(start = 16.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                    // The address is cut to its first 20 characters before display, so a
                    // 32-character address shows only characters 1 to 20. The ellipsis applies
                    // only if those 20 still overflow one line. An empty result shows the
                    // placeholder prompt instead.
                    val selectedAddress = ContentFragment.addressOf(addressState).take(20)
                    val displayText = if (selectedAddress.isEmpty()) "Select an address" else selectedAddress
                    Text(
                        text = displayText,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.family,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // clip(CircleShape) comes before clickable, so the ripple is cut to a shape whose
                // ends are rounded to half the card's height. The card's body comes from a shared
                // lambda rather than being built here.
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .clip(CircleShape)
                        .clickable(onClick = ShopCardClick(fragment)),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                    elevation = 2.dp,
                    content = ShopComposables4.searchBarLambda
                )
            }
        }

        // Shown only when there is an active or an expired subscription with an end date
        val activeEnd = ContentFragment.plansOf(plansState)?.activeSubscriptions?.let { it.lastOrNull() }?.end
        // activeEnd comes through the fragment's plansOf helper, while the expired check reads
        // plansState directly. A non-null end from either source opens this block.
        if (activeEnd != null || plansState.value?.latestExpiredSubscription?.end != null) {
            // The plan starts as a fresh default object, so plan.end can be read below without a
            // null check on the plan itself.
            var plan = NewTrialsNPlans()
            // The active list wins whenever it is non-empty: its last entry is used only if it has
            // an end date. The expired subscription is consulted only when the active list is
            // empty or null. If neither assignment runs, the plan keeps its default.
            if (plansState.value?.activeSubscriptions?.isNotEmpty() == true) {
                if (plansState.value?.activeSubscriptions?.let { it.lastOrNull() }?.end != null) {
                    plan = plansState.value?.activeSubscriptions?.let { it.lastOrNull() } ?: NewTrialsNPlans()
                }
            } else {
                if (plansState.value?.latestExpiredSubscription?.end != null) {
                    plan = plansState.value?.latestExpiredSubscription ?: NewTrialsNPlans()
                }
            }
            // Only the first element of the pair returned by daysUntil is used. A missing end is
            // passed as 0L.
            val (daysLeft, _) = AppUtils.daysUntil(plan.end ?: 0L)
            // A count of 7 or less shows the subscription banner; by this comparison that also
            // includes zero and negative counts. Larger counts show the rewards strip instead.
            if (daysLeft <= 7) {
                // The banner receives the whole plans model, not the chosen plan, together with
                // the fragment's context.
                showSubscriptionBanner(0, 10, 0, plansState.value!!, fragment.requireContext())
            } else {
                // The rewards strip is a 120 dp background image with a centered row on top,
                // holding the coin picture and the reward text.
                Box {
                    AsyncImage(
                        model = R.drawable.coins_bg,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = R.drawable.stacked_coins,
                            contentDescription = "",
                            modifier = Modifier.size(60.dp),
                            contentScale = ContentScale.Crop
                        )
                        // With 50 or more tokens the text uses the token count as the reward
                        // amount; for example, 80 tokens puts 80 after the currency sign. Below
                        // 50, for example at 30, the generic line is shown.
                        val rewardText = if (tokenState.value.value >= 50) {
                            "Get rewards upto \u20b9" + tokenState.value.value + " on your purchases. Start now!"
                        } else {
                            "Get rewarded for being a better pet parent on your every purchase"
                        }
                        Text(
                            text = rewardText,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.family
                        )
                    }
                }
            }
        }
    }
}
