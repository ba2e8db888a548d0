/*
 * Shows a card telling the user their payment is still being processed. It has an image, a yellow
 * notice that processing may take up to five minutes, a heading, an explanation and two actions.
 * Understood only writes false to isSheetVisible, and whether anything hides depends on where that
 * holder is read. Talk to support hands the isLoading holder to cart.openSupport unchanged. The
 * card reads no payment state, so it looks the same however long processing runs.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import components.PrimaryButton as AppButton
import modifiers.clickableArea
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * The class holds the sheet's visibility flag, a loading flag for the support action, and the cart
 * that performs that action. It keeps no state of its own.
 */
class CartProcessingContent(
    private val isSheetVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val cart: Cart
) {
    @Composable
    fun Content() {
        // The modifiers run padding, then background, then padding again. The first 16dp is margin
        // outside the rounded card, and the second 16dp is space inside it around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(MaterialTheme.colorScheme.s(), RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_under_processing),
                contentDescription = "",
                modifier = Modifier.size(100.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))

            // clip and background use the same 12dp shape, so the notice is a rounded pill. The
            // 14dp and 10dp padding that follows sits inside the pill around the icon and text.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFFFF2D4), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon tint matches the text colour below, so the clock and the message read
                // as one notice.
                Icon(
                    painter = painterResource(R.drawable.clocksvg),
                    contentDescription = "clock icon",
                    tint = Color(0xFFA27E2B)
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = "Processing may take up to 5 mins",
                    color = Color(0xFFA27E2B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.sansFamily,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
            // The heading and the explanation below use colorScheme members, so they follow the
            // active theme. The notice uses fixed colours and does not.
            Text(
                text = "Processing Your Payment..",
                color = MaterialTheme.colorScheme.i(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Your payment is being processed. This may take a few minutes. You’ll be notified once it’s confirmed. ",
                color = MaterialTheme.colorScheme.q(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(26.dp))
            // This only hides the sheet. Processing is neither cancelled nor rechecked here, and
            // the sheet stays hidden until something writes true to isSheetVisible again.
            AppButton(
                text = "Understood",
                onClick = {
                    isSheetVisible.value = false
                },
                contentModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier.fillMaxWidth(),
                containerColor = AppColors.accent,
                cornerRadius = 12,
                fontSize = 16
            )
            // clickableArea is applied after clip, so its tappable region has the same rounded
            // shape. The 10dp vertical padding after it lies inside that region and makes the row
            // taller to tap.
            Text(
                text = "Talk to support",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickableArea {
                        // This passes the same isLoading holder given to the constructor, so
                        // openSupport works on the caller's flag rather than a copy.
                        cart.openSupport(isLoading)
                    }
                    .padding(vertical = 10.dp),
                color = AppColors.accent,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
