package com.torvavik.screens.shop

import androidx.compose.runtime.Composable

/**
 * Content comes entirely from the activity's SavedPaymentMethodsScreen.
 */
class SavedPaymentMethodsScreen(private val activity: SavedPaymentMethodsActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.SavedPaymentMethodsScreen()
    }
}
