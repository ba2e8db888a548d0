/*
 * Composable header for the daily bites section: a 24 dp spacer, then a full-width row with a
 * title on the left and a "View all" link on the right. The row's only interaction sends a tap on
 * the link to the handler's onViewAll. Both children are emitted straight into the caller's
 * layout, so the caller's container decides how the spacer and the row are stacked.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFontFamily as appFontFamily

/**
 * Implements a composable function type, so an instance can be passed wherever a composable lambda
 * slot is expected.
 */
class DailyBitesHeader(
    val viewModel: CourseSelectionHandler
) : @Composable () -> Unit {
    @Composable
    override fun invoke () {
        // Spacer size sets both width and height, so inside a vertical parent it gives a 24 dp gap
        // above the row.
        Spacer(modifier = Modifier.size(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 makes the title take all the width the link leaves over, which pushes the
            // link to the end of the row.
            Text(
                text = "Daily bites",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp,
            )
            // Clickable comes before padding in the chain, so the end padding is part of the tap
            // area.
            Text(
                text = "View all",
                modifier = Modifier
                    .clickable { viewModel.onViewAll() }
                    .padding(end = 16.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                lineHeight = 16.sp,
            )
        }
    }
}
