/*
 * Composes the search screen from state created here and handed to MainViewContent. Three side
 * effects run around it: ObserveShopListEffect filling the results list, a lifecycle observer
 * built from OnResumeEffect with the cart entities and item count, and a search job tied to the
 * query. Both observers are removed when the composition leaves.
 */
package com.torvavik.screens.shop.newShopApiModel

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleEventObserver
import app.di.BaseActivity
import app.entity.ProductEntity
import app.shop.search.MainViewContent
import app.shop.search.ObserveShopListEffect
import app.shop.search.OnResumeEffect
import app.shop.search.SearchKeywordJob
import com.torvavik.screens.shop.ShopViewModel
import shop.model.ShopProductsModel
import kotlin.jvm.internal.Ref

/**
 * The shop's product search: the screen (app.shop.search.MainViewContent) searches the committed
 * query, "food" while none is typed, and shows the cart's summary over the results.
 */
class SearchShopActivity : BaseActivity() {

    val viewModel: ShopViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainView() }
    }

    @Composable
    fun MainView() {
        val keywordState = remember { mutableStateOf("") }
        val queryText = remember { mutableStateOf("") }
        val isLoading = remember { mutableStateOf(true) }
        val searchQueryState = remember { mutableStateOf(false) }
        // The Ref keeps one SnapshotStateList across recompositions. ObserveShopListEffect and
        // MainViewContent receive that same list, so items the effect adds reach the screen.
        val results = remember { Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>().apply { element = mutableStateListOf() } }
        val itemEntities = remember { mutableStateOf(listOf<ProductEntity>()) }
        val itemCount = remember { mutableStateOf(0) }

        DisposableEffect(Unit, ObserveShopListEffect(this, results, searchQueryState))
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver(OnResumeEffect(this@SearchShopActivity, itemEntities, itemCount))
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        // Keyed on queryText's value, this effect is cancelled and launched again for each new
        // query.
        LaunchedEffect(queryText.value) { SearchKeywordJob(this@SearchShopActivity, queryText).launch() }
        // The placeholders give way once a search has answered.
        LaunchedEffect(results.element.toList()) { if (results.element.isNotEmpty()) isLoading.value = false }

        MainViewContent(keywordState, queryText, isLoading, results.element, searchQueryState, itemEntities, itemCount)
    }
}
