/*
 * Composable building blocks for the coin screens: a single history row, the expand toggle, a
 * product card and the list builder for the rewards center. History rows are read by index from
 * LazyPagingItems, and an item that has not loaded yet draws nothing. RewardsListContent returns a
 * LazyListScope builder. It emits the balance card first, then the missions header and one row per
 * mission only when there are missions, then the coins history header, and finally at most four
 * history rows.
 */
package com.torvavik.screens.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.cart.TokenHistoryRow
import coil.compose.AsyncImage
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.game.TokenHistory
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import shop.model.ShopProductsModel

/** One row of the coin history, when its page has loaded. */
@Composable
fun HistoryItemContent(historyProvider: LazyPagingItems<TokenHistory>, index: Int) {
    // Indexing LazyPagingItems asks Paging to load around that index and returns null while the
    // page is missing, so the row stays empty until it arrives.
    historyProvider[index]?.let { TokenHistoryRow(it, Modifier.padding(vertical = 8.dp)) }
}

/** Shows the whole history or only its first rows. */
@Composable
fun ViewToggleContent(activity: TokenHistoryActivity, expanded: MutableState<Boolean>) {
    // The label follows the current state: when expanded is true it reads "Show less". Each click
    // flips the shared state, which recomposes every reader of it.
    Text(
        text = if (expanded.value) "Show less" else "Show all",
        modifier = Modifier.clickable { expanded.value = !expanded.value }.padding(vertical = 8.dp),
        fontWeight = FontWeight.Bold
    )
}

/** A product card in the coins screen's product rows: picture and title. */
@Composable
fun ShopContentItem(activity: TokenHistoryActivity, product: ShopProductsModel, expanded: MutableState<Boolean>) {
    // Cards have a fixed width of 160dp. The picture fills that width at 140dp high and is cropped
    // to fit.
    Column(modifier = Modifier.width(160.dp).padding(8.dp)) {
        AsyncImage(
            model = product.image.src, contentDescription = product.title,
            contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(140.dp)
        )
        // A null title shows as empty text, and long titles are cut off after two lines.
        Text(product.title ?: "", fontSize = 14.sp, maxLines = 2)
    }
}

/**
 * The LazyItemScope receiver means this card can only be called from inside a lazy list item. It
 * draws the same card as ShopContentItem.
 */
@Composable
fun LazyItemScope.FoodProductItem(product: ShopProductsModel, activity: TokenHistoryActivity, expanded: MutableState<Boolean>) {
    ShopContentItem(activity, product, expanded)
}

/** The rewards center's list: the balance, today's missions, then the latest coin history. */
fun RewardsListContent(
    history: LazyPagingItems<Any>,
    tokenState: MutableState<GameTokenModel>,
    activity: RewardsCenterActivity,
    missions: MutableState<DailyMissionDataModel>,
): LazyListScope.() -> Unit = {
    item { CoinBalanceCard(tokenState) }
    if (missions.value.data.isNotEmpty()) {
        // The header is emitted only inside the non-empty branch, so there is no "Daily missions"
        // title without missions under it.
        item { Text("Daily missions", fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp)) }
        // Emits one row per mission, in the order the data list holds them.
        items(missions.value.data) { mission ->
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(mission.missionTitle, fontWeight = FontWeight.Bold)
                // With currFrequency 2, maxFrequency 5 and coinValue 10, this reads "2/5 · 10
                // coins".
                Text("${mission.currFrequency}/${mission.maxFrequency} · ${mission.coinValue} coins", fontSize = 13.sp)
            }
        }
    }
    item { CoinsHistoryHeader(activity) }
    items(minOf(history.itemCount, 4)) { index ->
        (history[index] as? TokenHistory)?.let { TokenHistoryRow(it, Modifier.padding(vertical = 8.dp)) }
    }
}
