/*
 * Composable chip for one search term inside a lazy list: a rounded row with an arrow icon and the
 * term as single-line text. Tapping it copies the term into both the visible state and the query
 * state and sets the search flag to true, so one tap starts a search for that term.
 */
package app.shop.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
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
import app.design.fonts.AppFonts
import com.app.sploot.R
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

@Composable
internal fun LazyItemScope.RecentSearchItemContent(
    list: List<String>,
    activity: SearchShopActivity,
    queryText: MutableState<String>,
    visibleState: MutableState<String>,
    searchState: MutableState<Boolean>,
    index: Int,
) {
    // Reads the term at index, so index must be within list or this throws.
    val search: String = list[index]
    Row(modifier = Modifier
        .padding(horizontal = 2.dp)
        .background(AppFonts.sansColor, shape = RoundedCornerShape(50))
        .clickable {
            activity.viewModel
            // The visible text and the query get the same term, and a repeat tap on the same chip
            // writes the same values again.
            visibleState.value = search
            queryText.value = search
            searchState.value = true
        }, verticalAlignment = Alignment.CenterVertically) {
        // Icon is 15dp with an 8dp start inset, and the text's own horizontal padding spaces it
        // from the icon.
        Icon(
            painter = painterResource(R.drawable.shop_search_arrow),
            contentDescription = "search arrow",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(15.dp),
            tint = AppFonts.iconTint,
        )
        // maxLines = 1 keeps each chip to a single text line whatever the term length.
        Text(
            text = search,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily,
            maxLines = 1,
        )
    }
}
