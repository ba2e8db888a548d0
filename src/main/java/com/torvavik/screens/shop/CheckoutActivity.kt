/*
 * Takes the order made from the cart and lets the user pay by UPI or card through the payment SDK,
 * or confirm cash on delivery. onCreate initiates the SDK with the order's customer id and auth
 * token and gives it a callback built on this activity. pay later sends process requests with the
 * order id. Cash on delivery goes to ShopViewModel.confirmPod, whose paymentSuccess answer is
 * observed in renderMainContent. A placed order asks the view model to clear the cart, switches
 * pageState to placed and returns RESULT_OK to the cart screen.
 */
package com.torvavik.screens.shop

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.design.fonts.AppFonts
import app.shop.ui.JuspayEventCallback
import `in`.juspay.hyperinteg.HyperServiceHolder
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import shop.model.DraftOrderModel
import shopui.backIconContent
import theme.AppColors
import utils.PriceFormatter
import java.util.UUID

/**
 * Checkout of an order made from the cart (extra "draftOrder"): pays by card or UPI through the
 * payment SDK, or places the order as cash on delivery with the store.
 */
class CheckoutActivity : app.shop.ui.CheckoutActivity2() {

    val shopViewModel: ShopViewModel by viewModels()

    /**
     * Set in onCreate before setContent so the content can read it; a missing extra gives an empty
     * DraftOrderModel.
     */
    lateinit var draftOrder: DraftOrderModel

    /**
     * Decodes while skipping keys that the target class does not declare.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Null until onCreate; pay goes through ?. so it sends nothing while the holder is null.
     */
    var hyperServiceHolder: HyperServiceHolder? = null

    /** "pay" while choosing, then "placed" or "failed". */
    private val pageState = mutableStateOf("pay")

    /**
     * Kept in the companion, so the payload is shared by every instance and outlives a recreated
     * activity.
     */
    companion object {
        /** The SDK's last answer: the UPI apps and the payment methods it offers. */
        val payloadState = mutableStateOf(Payload())

        /** The same state, under the name the saved payment methods screen reads it by. */
        val paymentPayload get() = payloadState
    }

    fun shopViewModel() = shopViewModel
    val viewModel get() = shopViewModel

    fun analyticsEngine() = analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        draftOrder = intent.getParcelableExtra("draftOrder") ?: DraftOrderModel()
        // Started once per activity creation, with the order's customer id and auth token, before
        // the content is set.
        hyperServiceHolder = HyperServiceHolder(this).apply {
            setCallback(JuspayEventCallback(this@CheckoutActivity))
            initiate(JSONObject().apply {
                // Each request carries a fresh random id.
                put("requestId", UUID.randomUUID().toString())
                put("service", "in.juspay.hyperapi")
                put("payload", JSONObject().apply {
                    put("action", "initiate")
                    put("clientId", "torvavik")
                    put("customerId", draftOrder.juspayCustomerId)
                    put("clientAuthToken", draftOrder.juspayAuthorizationToken)
                })
            })
        }
        setContent { renderMainContent() }
    }

    fun hideLoader() = dismissLoadingDialog()

    /** Shows the payment choice again (CheckoutVisibilityObserver); false leaves the page as it is. */
    fun showCheckout(show: Boolean) {
        // false is ignored, so a failed or placed page stays as it is.
        if (show) pageState.value = "pay"
    }

    fun showProgress(timeoutMillis: Long) = showLoader(timeoutMillis)

    /**
     * Only a toast: the payment options stay on screen and can still be tapped.
     */
    fun onInitiateFailed() {
        Toast.makeText(this, "Payments are not available right now", Toast.LENGTH_SHORT).show()
    }

    /** A payment the SDK reports: authorizing counts as placed, anything else as failed. */
    fun onPaymentResult(success: Boolean) {
        dismissLoadingDialog()
        // A failure shows the failed message above the options, so the user can choose again.
        if (success) onPaymentSuccess(false) else pageState.value = "failed"
    }

    /** The order is placed: the cart is emptied and the cart screen is told. */
    fun onPaymentSuccess(cashOnDelivery: Boolean) {
        dismissLoadingDialog()
        // Run in a coroutine so that clearing the cart comes first; the placed page and RESULT_OK
        // follow in that order.
        lifecycleScope.launch {
            shopViewModel.clearCart()
            pageState.value = "placed"
            // The cart screen started this activity for a result, and its callback reloads the
            // cart rows.
            setResult(Activity.RESULT_OK)
        }
    }

    /** Sends a card or UPI transaction for the order to the SDK. */
    private fun pay(action: String) {
        showLoader()
        hyperServiceHolder?.process(JSONObject().apply {
            put("requestId", UUID.randomUUID().toString())
            put("service", "in.juspay.hyperapi")
            put("payload", JSONObject().apply {
                // action is upiTxn or cardTxn, depending on the option tapped.
                put("action", action)
                put("orderId", draftOrder.juspayOrderId)
                put("clientAuthToken", draftOrder.juspayAuthorizationToken)
            })
        })
    }

    private fun payOnDelivery() {
        // The loader is given 10000 ms and a message; paymentSuccess or errorMessage hides it.
        showLoader(10000L, "Confirming order")
        // A null order id is sent as an empty string.
        shopViewModel.confirmPod(draftOrder.juspayOrderId ?: "")
    }

    @Composable
    fun renderMainContent() {
        DisposableEffect(Unit) {
            // Only true places the order, as cash on delivery; false does nothing.
            val successObserver = Observer<Boolean> { if (it) onPaymentSuccess(true) }
            val errorObserver = Observer<String> {
                dismissLoadingDialog()
                Toast.makeText(this@CheckoutActivity, it, Toast.LENGTH_SHORT).show()
            }
            shopViewModel.paymentSuccess.observe(this@CheckoutActivity, successObserver)
            shopViewModel.errorMessage.observe(this@CheckoutActivity, errorObserver)
            onDispose {
                shopViewModel.paymentSuccess.removeObserver(successObserver)
                shopViewModel.errorMessage.removeObserver(errorObserver)
            }
        }
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(text = "Checkout", fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
            Text(
                text = "Amount to pay: ₹ " + PriceFormatter.format(draftOrder.amount ?: 0.0),
                modifier = Modifier.padding(16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily
            )
            // placed replaces the options with the confirmation, failed adds a message above them,
            // and pay shows the options alone.
            when (pageState.value) {
                "placed" -> Message("Order placed! You can track it under your orders.")
                else -> {
                    if (pageState.value == "failed") Message("Payment failed. Choose a payment method to try again.")
                    PaymentOption("UPI") { pay("upiTxn") }
                    PaymentOption("Debit/Credit Card") { pay("cardTxn") }
                    PaymentOption("Cash on delivery") { payOnDelivery() }
                }
            }
        }
    }

    @Composable
    private fun Message(text: String) {
        Text(text = text, modifier = Modifier.padding(16.dp), fontSize = 15.sp, fontFamily = AppFonts.fontFamily)
    }

    @Composable
    private fun PaymentOption(label: String, onClick: () -> Unit) {
        // The outer padding spaces the options apart, while the background and click area cover
        // the block inside it.
        Text(
            text = label,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(AppColors.chipBackground, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(16.dp),
            fontSize = 15.sp,
            fontFamily = AppFonts.fontFamily
        )
    }
}
