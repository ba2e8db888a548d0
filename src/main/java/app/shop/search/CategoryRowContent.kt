/*
 * Supplies the body of a horizontal lazy list as a fixed row of keyword chips, each showing an
 * arrow icon and its keyword. A tap hands the keyword and the caller-owned query, focus and
 * selection states to a SearchTextCommit. Because the class is a Function1 over LazyListScope, an
 * instance can stand wherever a LazyRow content lambda is expected.
 */
package app.shop.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

// LazyRow content showing the suggested search keywords as clickable chips.
class CategoryRowContent(
    private val activity: SearchShopActivity,
    private val queryText: MutableState<String>,
    private val isFocused: MutableState<Boolean>,
    private val selectedKeyword: MutableState<String>
) : Function1<LazyListScope, kotlin.Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        // The list is rebuilt on each invocation, and its order is the left-to-right order of the
        // chips.
        val list = arrayListOf("leash", "grooming", "collar", "bowl")

        // No key lambda is given, so chips are identified by position. Padding comes before
        // background and clickable, so the 2dp gap beside each chip is neither coloured nor
        // tappable. RoundedCornerShape(50) means 50 percent corners, which gives a pill shape.
        lazyRow.items(list) { keyword ->
           Row(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .background(AppColors.chipBackground, RoundedCornerShape(50))
                    .clickable(
                        onClick = remember(queryText, keyword, isFocused, selectedKeyword) {
                            // remember is keyed on all four inputs, so the same click handler is
                            // reused across recompositions until one of them changes.
                            SearchTextCommit(keyword, queryText, isFocused, selectedKeyword)
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(id = R.drawable.shop_search_arrow),
                    contentDescription = "search arrow",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(15.dp),
                    tint = AppColors.arrowTint
                )
                // maxLines = 1 keeps every chip one line tall, even when the keyword is long.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    text = keyword,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontFamily = AppFonts.sansFamily,
                    fontSize = 15.sp,
                    maxLines = 1
                )
            }
        }
    }
}
