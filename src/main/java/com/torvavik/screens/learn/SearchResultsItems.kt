/*
 * Renders one search suggestion chip per index: a rounded row with an arrow icon and the
 * suggestion text. Tapping a chip writes its text into the shared query state, so anything
 * observing that state reacts to the chosen suggestion.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import theme.AppColors
import theme.AppFontFamily as appFontFamily

class SearchResultsItems(
    val results: List<String>,
    val activity: SearchLearnActivity,
    val queryState: MutableState<String>
) {

    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within results; the string is read from the list on each composition.
        val result = results[index]

        // RoundedCornerShape(50) is a percentage, so the chip's ends stay fully round whatever its
        // height.
        Row(
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .background(AppColors.chipBackground, RoundedCornerShape(50))
                .clickable { queryState.value = result },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted and fixed at 15 dp, and its content description is what
            // accessibility services read.
            Icon(
                painter = painterResource(R.drawable.shop_search_arrow),
                contentDescription = "search arrow",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(15.dp),
                tint = AppColors.arrowTint
            )
            // maxLines = 1 keeps every chip one line high, so a long suggestion is cut off instead
            // of wrapping.
            Text(
                text = result,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 15.sp,
                fontFamily = appFontFamily,
                maxLines = 1
            )
        }
    }
}
