/*
 * Reusable Compose UI pieces for a rewards screen, each stored as a lambda value so a caller can
 * pass it straight into a slot instead of wrapping it in a new function. Most of them have a
 * LazyItemScope receiver, so they can only be invoked inside a lazy list item. The title and back
 * button have no receiver and fit any composable slot. The pieces hold no state, take no
 * parameters and share nothing beyond theme and AppColors lookups, so they can be used in any
 * order.
 */
package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import androidx.compose.material.Text as MaterialText

/**
 * As an object, each lambda is created once and the same reference is reused on every
 * recomposition.
 */
object RewardsComposables {
    /**
     * The fixed message carries no cause and offers no retry, so a caller that needs either must
     * supply its own item.
     */
    val errorMessage: @Composable LazyItemScope.() -> Unit = {
        MaterialText(
            text = "An error occurred!",
            modifier = Modifier.fillMaxWidth()
                .padding(8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = AppFonts.sansFamily,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * fillParentMaxWidth comes from LazyItemScope and matches the list's viewport width rather
     * than the item's own width; the fixed 200dp height keeps the centred spinner visible even
     * when the list has no other content.
     */
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillParentMaxWidth()
                .height(200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is passed, so the spinner runs indeterminately until this item
            // leaves the list.
            CircularProgressIndicator(color = AppColors.accent)
            Text(
                text = "Loading",
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = AppFonts.sansFamily,
            )
        }
    }

    val coinsInfoContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(26.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                color = MaterialTheme.colorScheme.onSurface,
                text = "Coins 101",
                fontSize = 18.sp,
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.W700,
                lineHeight = 22.sp,
            )
            // Gap between the heading and the rate pill.
            Spacer(modifier = Modifier.size(8.dp))
            // The clip comes before the background so the accent fill takes the circle shape; the
            // padding comes after, so it sits inside the coloured pill rather than around it.
            Row(
                modifier = Modifier.clip(CircleShape)
                    .background(AppColors.accent)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_torvavik_coin),
                    contentDescription = "torvavik coin",
                    modifier = Modifier.size(20.dp),
                )
                // The rate label is a fixed string and is not derived from any data.
                Text(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    text = "1 = ₹1",
                    fontSize = 16.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.W700,
                )
            }
        }
    }

    /**
     * The background call takes the shape directly, so no separate clip is needed; the padding
     * follows the background, so the 14dp and 12dp insets fall inside the 10%-alpha tinted card.
     */
    val redeemCoinsContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(16.dp))
        Column(
            modifier = Modifier.background(AppColors.highlight.copy(alpha = 0.1f), RoundedCornerShape(15.dp))
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
        ) {
            Text(
                fontWeight = FontWeight.W700,
                text = "Redeem coins",
                color = AppColors.highlight,
                fontSize = 16.sp,
                fontFamily = AppFonts.sansFamily,
            )
            // No fontFamily is set here, so the body text uses the ambient text style's family
            // rather than AppFonts.sansFamily.
            Text(
                fontWeight = FontWeight.W400,
                text = "Book services and shop for products on the app and avail additional discounts using torvavik coins",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }
    }

    /**
     * The layout and styling match redeemCoinsContent exactly; the two are separate copies, so
     * restyling one card leaves the other unchanged.
     */
    val shopAndEarnContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(16.dp))
        Column(
            modifier = Modifier.background(AppColors.highlight.copy(alpha = 0.1f), RoundedCornerShape(15.dp))
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
        ) {
            Text(
                fontWeight = FontWeight.W700,
                text = "Shop & Earn",
                color = AppColors.highlight,
                fontSize = 16.sp,
                fontFamily = AppFonts.sansFamily,
            )
            // The cashback percentage is hardcoded into the text.
            Text(
                fontWeight = FontWeight.W400,
                text = "Earn 5% cashback as coins on spending on the torvavik app",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }
    }

    /**
     * Without a LazyItemScope receiver, this can fill any composable slot, such as a top bar
     * title.
     */
    val rewardsCenterTitle: @Composable () -> Unit = {
        Text(
            color = MaterialTheme.colorScheme.onSurface,
            text = "Rewards Center",
            fontSize = 20.sp,
            fontFamily = AppFonts.sansFamily,
            fontWeight = FontWeight.W700,
        )
    }

    /**
     * Only the icon is drawn; the caller must supply the click handling. The white tint is fixed
     * and ignores the theme.
     */
    val backButton: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.back_retro),
            contentDescription = "Back",
            modifier = Modifier.size(18.dp),
            tint = Color.White,
        )
    }
}
