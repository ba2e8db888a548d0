/*
 * Placeholder for the review field that asks what the user thinks of the activity's current
 * business. It uses small 12sp normal-weight text in a fixed colour given as a raw ARGB number.
 */
package com.torvavik.screens.business

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

@Composable
fun SubtitleComposable(activity: BusinessListingActivity) {
	val color = Color(4287664272L)
	Text(
			text = "What do you think about ${activity.business.name}",
			color = color,
			fontSize = 12.sp,
			fontWeight = FontWeight.Normal,
			fontFamily = AppFonts.sansFamily
	)
}
