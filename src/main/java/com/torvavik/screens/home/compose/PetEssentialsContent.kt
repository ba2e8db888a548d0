/*
 * Renders a "Pet essentials" section inside a lazy list item, but only while the banner list holds
 * anything. The section is a light-blue column with a bold heading, a subtitle and a horizontal
 * row of cards. The banners, activity and expanded state are passed unchanged to
 * ServicesRowContent, which chooses which products become cards. Reading the snapshot list during
 * composition means the section recomposes when its contents change.
 */
package com.torvavik.screens.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import androidx.compose.runtime.snapshots.SnapshotStateList
import shop.model.ShopProductsModel

@Composable
fun LazyItemScope.PetEssentialsContent(
    banners: SnapshotStateList<ShopProductsModel>,
    activity: TokenHistoryActivity,
    expanded: MutableState<Boolean>
) {
    // An empty list draws nothing, not even the top spacer. A list with products but none of the
    // types ServicesRowContent picks still shows the heading over an empty 300dp row.
    if (banners.isNotEmpty()) {
        Spacer(modifier = Modifier.height(10.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFD7ECFC))
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Pet essentials",
                modifier = Modifier
                    .padding(start = 20.dp),
                color = Color(0xFF305978),
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp
            )
            Text(
                text = "A one-stop shop for all pet’s needs",
                modifier = Modifier.padding(start = 20.dp),
                color = MaterialTheme.colorScheme.onTertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp
            )
            // The height is fixed at 300dp, so the row keeps the same size however many cards it
            // holds or whatever their content.
            LazyRow(
                modifier = Modifier.height(300.dp),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp)
            ) {
                // A ServicesRowContent is built on each recomposition and called at once with the
                // row's LazyListScope as this, so its invoke adds its items to this row.
                ServicesRowContent(expanded, activity, banners)(this)
            }
        }
    }
}
