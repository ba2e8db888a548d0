/*
 * Shows the user's paged coin history in Compose, filtered by the "type" extra, along with the
 * shop's products. onCreate starts two independent loads on the lifecycle scope: the history
 * loader and the products list. It then mirrors every productsLiveData emission into a snapshot
 * list, so composables that read it recompose. renderContent collects gameViewModel.tokenState as
 * paging items and passes them, the shared toggle states and the products to
 * TokenHistoryListContent under a title row.
 */
package com.torvavik.screens.home.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.BaseActivity
import app.home.ui.TokenHistoryLoader
import com.torvavik.model.game.TokenHistory
import com.torvavik.screens.home.GameViewModel
import com.torvavik.screens.shop.ShopViewModel
import kotlinx.coroutines.launch
import scanner.ScannerActivityInjector
import shop.model.ShopProductsModel

/** Every coin earned or spent ("type": credit, debit or all), paged, newest first. */
class TokenHistoryActivity : BaseActivity() {

    val gameViewModel: GameViewModel by viewModels()
    val shopViewModel: ShopViewModel by viewModels()
    /**
     * A snapshot state list, so composables that read it recompose whenever the observer in
     * onCreate replaces its contents.
     */
    val products = mutableStateListOf<ShopProductsModel>()

    override fun injectActivity() {
        // The flag makes the component injection run only once, even if injectActivity is called
        // again.
        if (!injected) {
            injected = true
            (generatedComponent() as ScannerActivityInjector).injectTokenHistoryActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "type" extra falls back to "all". This load and the products load below run
        // concurrently, with no order between them.
        lifecycleScope.launch { TokenHistoryLoader(gameViewModel, intent.getStringExtra("type") ?: "all").load() }
        lifecycleScope.launch { gameViewModel.productsList() }
        // Clearing before adding leaves the list holding exactly the latest emission, so repeated
        // emissions never pile up duplicates.
        gameViewModel.productsLiveData.observe(this) { products.clear(); products.addAll(it) }
        setContent {
            MaterialTheme { TokenHistoryScreenContent() }
        }
    }

    @Composable
    fun renderContent() {
        // Generic types are erased at runtime, so this cast only retypes the paging items and
        // checks nothing here.
        @Suppress("UNCHECKED_CAST")
        val history = gameViewModel.tokenState.collectAsLazyPagingItems() as androidx.paging.compose.LazyPagingItems<TokenHistory>
        // The list starts expanded and not in show-all mode. remember keeps both values across
        // recompositions.
        val expanded = remember { mutableStateOf(true) }
        val showAll = remember { mutableStateOf(false) }
        LazyColumn(modifier = Modifier.padding(16.dp)) {
            item { Text("Coins history", fontSize = 20.sp, fontWeight = FontWeight.Bold) }
            // The same MutableState objects go down to the list builder, so a toggle flipped there
            // recomposes this screen.
            TokenHistoryListContent(history, expanded, this@TokenHistoryActivity, products, showAll)
        }
    }
}
