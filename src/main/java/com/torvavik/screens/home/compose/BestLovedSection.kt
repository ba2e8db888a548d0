/*
 * Draws the "Best Loved" product section: a tinted block with a title, a subtitle and a
 * horizontally scrolling row of product cards. The products come from the shared snapshot list and
 * are rendered by FoodItemsRowContent. The expanded flag is handed on to that helper unchanged.
 * Because the list is snapshot state, the section appears as soon as the list stops being empty.
 */
package com.torvavik.screens.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import shop.model.ShopProductsModel
import theme.AppColors
import app.design.fonts.AppFonts

@Composable
fun BestLovedSection(
    items: SnapshotStateList<ShopProductsModel>,
    activity: TokenHistoryActivity,
    expandedState: MutableState<Boolean>
) {
    // An empty list renders nothing at all, including the surrounding spacers, so no blank gap is
    // left behind.
    if (items.isEmpty()) return

    Spacer(modifier = Modifier.size(20.dp))
    // The full-width tinted column holds the title, the subtitle and the product row together, so
    // they share one background.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color(0xFFFFF0E1))) {
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = "Best Loved <3",
            modifier = Modifier.padding(start = 20.dp),
            color = AppColors.accent,
            fontSize = 20.sp,
            fontWeight = FontWeight.Black,
            fontFamily = AppFonts.sansFamily,
            letterSpacing = (-0.43).sp,
            lineHeight = 22.sp
        )
        Text(
            text = "See what other pet parents recommended",
            modifier = Modifier.padding(start = 20.dp),
            color = MaterialTheme.colorScheme.onTertiary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily,
            letterSpacing = (-0.43).sp,
            lineHeight = 22.sp
        )
        // The row has a fixed 300dp height and 16dp horizontal padding, so the first and last
        // cards are inset from the edges.
        LazyRow(
            modifier = Modifier.height(300.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp)
        ) {
            // FoodItemsRowContent returns a function over LazyListScope, so it is called with this
            // row's scope to add the card items.
            FoodItemsRowContent(
                foodItems = items,
                activity = activity,
                expandedState = expandedState
            )(this)
        }
    }
    Spacer(modifier = Modifier.size(20.dp))
}
