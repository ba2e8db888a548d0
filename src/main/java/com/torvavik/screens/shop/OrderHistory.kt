/*
 * Shows the user's past orders as a list of cards and opens a detail screen for the card tapped.
 * onCreate asks the ShopViewModel to load the orders before any UI exists. MainView then observes
 * the ViewModel's orders LiveData and copies each posted list into Compose state, which drives
 * both the placeholder and the cards. Each card puts the order and its line items into the Intent
 * for OrderHistoryDetails.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.design.fonts.AppFonts
import shop.model.PlacedOrderModel
import shopui.backIconContent
import theme.AppColors
import utils.PriceFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's past orders, newest as the store lists them; a tap opens the order's details, where
 * its items can be reviewed.
 */
class OrderHistory : app.shop.ui.OrderHistoryActivity() {

    /**
     * Scoped to this activity by viewModels(), so the orders it holds outlive a configuration
     * change and reach the recreated composition.
     */
    val shopViewModel: ShopViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before setContent. LiveData keeps its latest value, so the observer that
        // MainView attaches later still receives a list that arrived first.
        shopViewModel.getPastOrders()
        setContent { MainView() }
    }

    @Composable
    fun MainView() {
        // Null means no list has been posted yet, which the placeholder check below tells apart
        // from an empty list.
        val orders = remember { mutableStateOf<List<PlacedOrderModel>?>(null) }
        DisposableEffect(Unit) {
            // Tied to the activity's lifecycle and removed in onDispose, so MainView re-entering
            // composition does not stack a second observer.
            val observer = Observer<List<PlacedOrderModel>> { orders.value = it }
            shopViewModel.orders.observe(this@OrderHistory, observer)
            onDispose { shopViewModel.orders.removeObserver(observer) }
        }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(text = "My orders", fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
            // Only a posted empty list shows the placeholder; while the value is still null,
            // neither the placeholder nor any card appears.
            if (orders.value?.isEmpty() == true) OrderPlaceholder()
            LazyColumn {
                items(orders.value.orEmpty()) { order -> OrderItem(order) }
            }
        }
    }

    @Composable
    fun OrderPlaceholder() {
        Text(text = "No orders yet", modifier = Modifier.padding(16.dp), fontSize = 15.sp, fontFamily = AppFonts.fontFamily)
    }

    /** One order: its items, date, amount and status. */
    @Composable
    fun OrderItem(order: PlacedOrderModel) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(AppColors.SectionBackground, RoundedCornerShape(12.dp))
                .clickable {
                    // "orderDetails" carries the whole order and "productList" a new ArrayList of
                    // its line items, which is empty when lineItems is null.
                    startActivity(Intent(this, OrderHistoryDetails::class.java).apply {
                        putExtra("orderDetails", order)
                        putParcelableArrayListExtra("productList", ArrayList(order.lineItems.orEmpty()))
                    })
                }
                .padding(12.dp)
        ) {
            // Titles are joined with ", ": items titled "Bone" and "Leash" give "Bone, Leash", and
            // an item with no title adds an empty entry.
            Text(
                text = order.lineItems.orEmpty().joinToString { it.productTitle ?: "" },
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily
            )
            // Missing fields fall back: no createdAt formats Date(0), the epoch start; no amount
            // formats 0.0; no status leaves the last part empty. Month names are English because
            // of Locale.US.
            Text(
                text = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(order.createdAt ?: 0L)) +
                    " · ₹ " + PriceFormatter.format(order.amount ?: 0.0) + " · " + (order.status ?: ""),
                fontSize = 13.sp,
                color = AppColors.textSecondary,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}
