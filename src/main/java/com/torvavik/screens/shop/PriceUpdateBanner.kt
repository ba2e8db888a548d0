/*
 * Draws a rounded card of fixed height with an icon, a bold title, a message with the number of
 * selected pets and a full-width button. Pressing the button sets the shared visibility state to
 * false, which is how the banner is closed. Being private and a Cart extension, it can be called
 * only from this file, with a Cart receiver.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.app.sploot.R
import com.torvavik.model.user.NewPetModel
import app.compose.button.LabeledButton
import kotlin.jvm.internal.Ref
import theme.AppColors
import app.design.fonts.AppFonts

//  Card telling the user that prices follow the number of selected pets.
@Composable
private fun Cart.showPriceUpdateBanner(ObjectRef: Ref.ObjectRef<SnapshotStateList<NewPetModel>>, bannerVisible: MutableState<Boolean>) {
    // The padding before background leaves a 10dp margin outside the card, and the padding after
    // it gives 24dp inside. SpaceBetween spreads the four children over the 330dp height, so the
    // gaps shrink as the text grows.
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(330.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(18.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_price_tag),
            contentDescription = ""
        )
        Text(
            text = "Price Update Alert",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily
        )
        // Reading element.size during composition subscribes this text to the SnapshotStateList,
        // so the count redraws when pets are added or removed. If the Ref is pointed at a
        // different list, nothing here notices.
        Text(
            "It looks like you've selected ${ObjectRef.element.size} pets. " + "Please note that the prices have been updated based on your selection.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily,
            textAlign = TextAlign.Center
        )
        // remember keyed on bannerVisible keeps the same click lambda across recompositions until
        // a different state object is passed in.
        LabeledButton(
            text = "Got it ",
            onClick = remember(bannerVisible) { { bannerVisible.value = false } },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            backgroundColor = AppColors.primaryButton,
            cornerRadius = 12,
            fontSize = 16,
            fontWeight = FontWeight.Bold
        )
    }
}
