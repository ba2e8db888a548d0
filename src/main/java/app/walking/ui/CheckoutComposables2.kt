/*
 * Holds reusable composable lambdas for the checkout screens: a back icon, a coupon prompt, a
 * pet-picker header and an offers-sheet header. The lambdas share no state, so they can be passed
 * as slot content in any order. The two header lambdas take a LazyItemScope receiver, so they can
 * be used only as item content inside a lazy list.
 */
package app.walking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import theme.AppColors
import app.design.fonts.AppFonts

object CheckoutComposables2 {
    /**
     * Tinted with the theme's onSurface color, so the icon follows light and dark color schemes,
     * unlike the fixed tints in ScreenComposables.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Uses a fixed color instead of a theme color, so the prompt looks the same in every color
     * scheme.
     */
    val couponLabelContent: @Composable () -> Unit = {
        Text(
            text = "Have a coupon code?",
            color = Color(0xFF909090),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
    }
    /**
     * With the 16dp horizontal padding and ellipsis overflow, a header that is too long for the
     * row is cut off on one line instead of pushing the layout wider.
     */
    val choosePetHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Choose a pet",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily,
            overflow = TextOverflow.Ellipsis
        )
    }

    /**
     * Stacks a centered drag handle above the "Offers" title, so the top of a bottom sheet can be
     * placed in the list as one item.
     */
    val offersHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier) {
            // The Box must fill the width, because Alignment.Center can only center the 50dp
            // handle horizontally when the Box is wider than the handle.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Sheet drag handle
                Spacer(
                    modifier = Modifier
                        .width(50.dp)
                        .height(4.dp)
                        .align(Alignment.Center)
                        .background(
                            color = AppColors.sheetHandle,
                            shape = RoundedCornerShape(20.dp)
                        )
                )
            }
            // The 20dp top and bottom padding keep the title away from the handle and from the
            // first offer below it.
            Text(
                text = "Offers",
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                fontFamily = AppFonts.sansFamily
            )
        }
    }
}
