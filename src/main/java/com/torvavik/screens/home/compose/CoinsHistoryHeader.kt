/*
 * Header row for the coins history section, with a bold title on the left and a "See all" link on
 * the right. The link starts TokenHistoryActivity from the given rewards activity. Spacers above
 * and below separate the header from the balance card and from the list.
 */
package com.torvavik.screens.home.compose

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import theme.AppColors
import app.design.fonts.AppFonts

@Composable
fun CoinsHistoryHeader(activity: RewardsCenterActivity) {
    Spacer(modifier = Modifier.size(16.dp))
    // SpaceBetween pushes the title to the start edge and the link to the end edge of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Coins History",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily,
            lineHeight = 22.sp
        )
        // The click uses its own remembered interaction source and a null indication, so a tap
        // shows no ripple and goes straight to the history screen.
        Text(
            text = "See all >",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { activity.startActivity(Intent(activity, TokenHistoryActivity::class.java)) }
            ),
            color = AppColors.accent,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily,
            lineHeight = 16.sp
        )
    }
    Spacer(modifier = Modifier.size(16.dp))
}
