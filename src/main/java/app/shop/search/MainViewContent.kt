/*
 * Lays out the shop search screen: a back button and a single-line search field, a "Suggested
 * Searches" heading, a chip row, a category row, and then either loading placeholders or a product
 * grid. A cart summary floats over the bottom when the cart holds items. All state is hoisted into
 * MutableState parameters that are shared with the handler objects built here. Because this
 * function reads isLoading and itemEntities, Compose recomposes it whenever either value changes.
 */
package app.shop.search

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import shop.model.ShopProductsModel
import app.entity.ProductEntity
import app.shop.ui.CartSummary
import app.ui.theme.AppFontFamily
import app.ui.theme.SearchFieldBackground
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

@Composable
fun SearchShopActivity.MainViewContent(
    keywordState: MutableState<String>,
    queryText: MutableState<String>,
    isLoading: MutableState<Boolean>,
    shopProductList: List<ShopProductsModel>,
    searchQueryState: MutableState<Boolean>,
    itemEntities: MutableState<List<ProductEntity>>,
    itemCount: MutableState<Int>
) {
    // The outer Box lets CartSummary sit on top of the Column, and BottomCenter alignment is
    // measured against this Box.
    Box(modifier = Modifier.fillMaxWidth(1.0f)) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // this@MainViewContent is the SearchShopActivity receiver rather than the Row
                // scope, so handlers get the activity.
                IconButton(onClick = BackClickAction(this@MainViewContent)) {
                    SearchComposables.backIconLambda()
                }
                // The field shows keywordState.value, and the change handler is given that same
                // state, so edits flow back through one holder.
                TextField(
                    value = keywordState.value,
                    onValueChange = SearchTextChangeHandler(keywordState),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    placeholder = { SearchComposables.startSearchButtonLambda() },
                    trailingIcon = { SearchFieldContent(keywordState) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = SearchDoneAction(this@MainViewContent, keywordState, queryText, isLoading)
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(24),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = SearchFieldBackground,
                        focusedIndicatorColor = MaterialTheme.colorScheme.surfaceVariant,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceVariant,
                        textColor = MaterialTheme.colorScheme.onBackground
                    )
                )
            }
            Text(
                "Suggested Searches",
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            )
            // The chip row and the category row below get the same three states, but their
            // constructors take them in different orders.
            LazyRow(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                content = SearchChipRowContent(this@MainViewContent, queryText, keywordState, isLoading)
            )
            LazyRow(
                modifier = Modifier.padding(horizontal = 12.dp),
                content = CategoryRowContent(this@MainViewContent, queryText, isLoading, keywordState)
            )

            // While loading, placeholders stand in for the result grid
            if (isLoading.value) {
                // Three placeholders stack in the Column where the grid would otherwise appear.
                repeat(3) {
                    LoadingPlaceholder()
                }
            } else {
                // The grid has exactly two columns, so, for example, five products fill three rows
                // with one empty cell.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(start = 2.dp),
                    content = SuggestedGridBuilder(searchQueryState, this@MainViewContent, shopProductList)
                )
            }
        }

        // The summary is shown only when there are cart entities. The count it displays comes from
        // separate itemCount state, not from the list size.
        if (itemEntities.value.isNotEmpty()) {
            // zIndex 1 draws the summary above the Column, which has the default zIndex of 0.
            CartSummary(
                itemCount.value,
                itemEntities.value,
                analytics,
                this@MainViewContent,
                modifier = Modifier
                    .zIndex(1.0f)
                    .padding(bottom = 15.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
