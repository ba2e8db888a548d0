/*
 * Wraps the activity's SavedPaymentMethodsScreen as a no-argument composable object, so it can be
 * passed anywhere composable content is expected.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

class SavedPaymentMethodsContent(private val activity: SavedPaymentMethodsActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.SavedPaymentMethodsScreen()
    }
}
