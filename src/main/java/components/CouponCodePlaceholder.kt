package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The hint in an empty coupon code field. */
val CouponCodePlaceholder: @Composable () -> Unit = { Text(text = "Enter coupon code") }
