/*
 * Shows shop products or business listings, picked once in onCreate by the "type" extra. The
 * product view keeps the selected category in state. Each change runs a keyword search on
 * ShopViewModel, whose shopProducts LiveData fills the two-column grid, and then runs
 * allProductsLoadCoroutine with the cart states. The listing view observes HomeViewModel's
 * extraItems for its category row. Whenever the selection changes, it builds a new Pager over
 * FeedViewModel's searchServices for that category. The intent extras are read in onCreate before
 * setContent because the first composition reads them for its initial selection.
 */
package com.torvavik.screens.shop

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import app.design.fonts.AppFonts
import app.entity.ProductEntity
import app.home.ui.businessCategoriesContinuation
import app.model2.BusinessCategories
import app.search.EventRepositoryProvider
import app.shop.search.Category2
import app.shop.ui.AllProductsItemContent
import app.shop.ui.BusinessListingContent
import coil.compose.AsyncImage
import com.google.gson.JsonObject
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.home.HomeViewModel
import kotlinx.coroutines.launch
import shop.model.ShopProductsModel
import shopui.backIconContent
import theme.AppColors
import utils.PriceFormatter
import kotlin.jvm.internal.Ref

/**
 * All the products of the shop's product categories (extras "allCategories" and
 * "selectedCategoryKeyword"): a row of categories and a grid of the selected one's products.
 * With type BUSINESS_LISTING_CATEGORIES, the business listings instead: a row of their categories
 * and the listings of the selected one (extra "selectedBlCategorySlug", else all).
 */
class AllProducts : app.shop.ui.AllProductsActivity() {

    /**
     * Scoped to this activity, so it survives configuration changes and is shared by every
     * composable here that reads it.
     */
    val shopViewModel: ShopViewModel by viewModels()

    /**
     * Empty until onCreate fills it from the intent; an absent extra leaves it empty, and then the
     * product view has no chips and no selection.
     */
    var allCategories: ArrayList<Category2> = ArrayList()

    /**
     * Keyword of the category to select first; when no category matches it, the first category is
     * taken.
     */
    var selectedCategoryKeyword: String = ""

    var selectedBlCategorySlug: String = ""

    val shopSharedPref get() = sharedPref

    /** The listing categories (extraItems). */
    val homeViewModelLazy = viewModels<HomeViewModel>()

    /** Its searchServices page a category's listings. */
    val feedViewModel: FeedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before setContent so that MainView's remembered initial selection sees
        // them.
        allCategories = intent.getParcelableArrayListExtra("allCategories") ?: ArrayList()
        selectedCategoryKeyword = intent.getStringExtra("selectedCategoryKeyword") ?: ""
        selectedBlCategorySlug = intent.getStringExtra("selectedBlCategorySlug") ?: ""
        // The view is picked here only, from the type extra; any other or missing type gives the
        // product view.
        setContent { if (intent.getStringExtra("type") == "BUSINESS_LISTING_CATEGORIES") ListingsView() else MainView() }
    }

    /**
     * The business listings: the categories ("All" first, CategoryListObserver) and the listings of
     * the selected one, paged; "All", with no slug, pages every listing.
     */
    @Composable
    fun ListingsView() {
        // selected starts null, so no Pager exists and the listing column stays empty until
        // something sets a category.
        val isLoading = remember { mutableStateOf(true) }
        val selected = remember { mutableStateOf<BusinessCategories?>(null) }
        // The list sits in a Ref so the observer and the chip content share one holder; being a
        // snapshot list, filling it recomposes the category row.
        val categories = remember { Ref.ObjectRef<SnapshotStateList<BusinessCategories>>().apply { element = mutableStateListOf() } }
        DisposableEffect(Unit) {
            val homeViewModel = homeViewModelLazy.value
            val observer = CategoryListObserver(isLoading, selected, this@AllProducts, categories)
            // extraItems is cast unchecked; an element of another type would fail only when it is
            // read as BusinessCategories.
            @Suppress("UNCHECKED_CAST")
            val extraItems = homeViewModel.extraItems as LiveData<List<BusinessCategories>>
            extraItems.observe(this@AllProducts, observer)
            // Runs in the activity's lifecycleScope, so leaving this composable does not cancel
            // it; only destroying the activity does.
            lifecycleScope.launch { homeViewModel.businessCategoriesContinuation() }
            // Removing the observer on dispose keeps a re-entered composition from registering a
            // second one.
            onDispose { extraItems.removeObserver(observer) }
        }
        // Keyed on the selection: each new category builds a new Pager flow, so paging restarts
        // from the first page of ten.
        val listings = remember(selected.value) {
            selected.value?.let { category ->
                Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
                    // Invoking the provider yields the paging source; an empty slug marks the
                    // "All" entry, so "All" is passed instead of an id.
                    EventRepositoryProvider(feedViewModel.searchServices, if (category.slug.isEmpty()) "All" else category.id)()
                }.flow
            }
        }?.collectAsLazyPagingItems()
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(text = "Services", fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
            LazyRow {
                // Reads categories.element.size, so adding categories to the snapshot list adds
                // chips.
                items(categories.element.size) {
                    with(AllProductsItemContent(categories.element, this@AllProducts, selected)) { invoke(it) }
                }
            }
            LazyColumn {
                // Reading an item by index also tells paging which position is shown, which lets
                // it load the next page near the end; each item is cast to BusinessListing.
                if (listings != null) items(listings.itemCount) { ProductItemContent(this@AllProducts)(this, listings[it] as BusinessListing?) }
            }
        }
    }

    /** A listing category's chip; the selected one is filled. */
    @Composable
    fun renderProductCategory(category: BusinessCategories, selected: BusinessCategories?, onSelect: (BusinessCategories) -> Unit) {
        // Selection is by equals on BusinessCategories, so the filled chip is the one equal to
        // selected.
        CategoryChip(category.name, category == selected) { onSelect(category) }
    }

    @Composable
    private fun CategoryChip(title: String, isSelected: Boolean, onClick: () -> Unit) {
        // Modifier order matters: the outer padding spaces chips apart outside the pill, the
        // background and click area cover only the pill, and the inner padding sits inside it.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp, bottom = 8.dp)
                .background(if (isSelected) AppColors.accentLight else AppColors.shareBackground, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            fontSize = 13.sp,
            fontFamily = AppFonts.fontFamily
        )
    }

    @Composable
    fun MainView() {
        // Initial selection is the category whose keyword equals the extra, else the first, else
        // null. With keywords shoes and bags, extra bags selects bags and extra hats selects
        // shoes. With no categories, the title reads Products and no search runs.
        val selected = remember {
            mutableStateOf(allCategories.firstOrNull { it.keyword == selectedCategoryKeyword } ?: allCategories.firstOrNull())
        }
        val products = remember { mutableStateOf(listOf<ShopProductsModel>()) }
        // Handed to allProductsLoadCoroutine together with cartItems; only the count is shown, in
        // the cart icon's description.
        val cartCount = remember { mutableStateOf(0) }
        val cartItems = remember { mutableStateOf(listOf<ProductEntity>()) }
        // Reruns on every selection change: a new keyword search, then the cart load, in one
        // coroutine that is cancelled if the selection changes again.
        LaunchedEffect(selected.value) {
            selected.value?.let { shopViewModel.searchShop(JsonObject().apply { addProperty("keyword", it.keyword) }) }
            allProductsLoadCoroutine(this@AllProducts, cartItems, cartCount)
        }
        DisposableEffect(Unit) {
            // Each shopProducts value replaces the whole grid contents, so the latest emitted
            // answer is what shows.
            val observer = Observer<List<ShopProductsModel>> { products.value = it }
            shopViewModel.shopProducts.observe(this@AllProducts, observer)
            onDispose { shopViewModel.shopProducts.removeObserver(observer) }
        }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(
                    text = selected.value?.title ?: "Products",
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
                IconButton(onClick = { startActivity(Intent(this@AllProducts, Cart::class.java)) }) {
                    Icon(imageVector = Icons.Default.ShoppingCart, contentDescription = "Cart (${cartCount.value})", tint = AppColors.text)
                }
            }
            LazyRow {
                items(allCategories) { category ->
                    CategoryChip(category.title, category == selected.value) { selected.value = category }
                }
            }
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                items(products.value) { product -> ProductCard(product) }
            }
        }
    }

    /** A product of the grid; a tap opens its page. */
    @Composable
    fun ProductCard(product: ShopProductsModel) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    // Inside clickable, this is the activity; the product page gets the product's
                    // id and type as extras.
                    startActivity(Intent(this, ShopifyProductPage::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("productType", product.productType)
                    })
                }
        ) {
            AsyncImage(model = product.image.src, contentDescription = product.title, modifier = Modifier.size(150.dp))
            Text(text = product.title ?: "", fontSize = 13.sp, fontFamily = AppFonts.fontFamily, maxLines = 2)
            // The price is the first variant's, parsed as a number; with no variants or an
            // unparsable price the price line is left out. "499.00" shows as ₹ followed by
            // PriceFormatter's form of 499.0.
            product.variants?.firstOrNull()?.price?.toDoubleOrNull()?.let {
                Text(text = "₹ " + PriceFormatter.format(it), fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
        }
    }

    /**
     * Lets code outside the activity draw a listing card, with the activity passed in.
     */
    companion object {
        /** A business listing's card; its button opens the listing. */
        @Composable
        fun renderListingCard(allProducts: AllProducts, listing: BusinessListing) = BusinessListingContent(listing, allProducts)()
    }
}
