/*
 * Computes the coins a user may spend at checkout as a percentage of wallet balance minus
 * discounted price, capped by the coins they hold, and yields 0 when the balance is unknown.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.cast.q0
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.torvavik.screens.shop.model.CoinsPercentage

class CoinsAmountCalculator(
    private val activity: WalkingCheckoutActivity,
    private val currentWalletBalance: MutableState<Double?>,
    private val discountedPrice: MutableState<Double>,
    private val torvavik_coins: MutableState<GameTokenModel>
) : Function0<Int> {
    /**
     * Example: balance 200, price 150 and shopUsePercentage 10 give (200 - 150) * 0.1 = 5.0 before
     * q0.b; a null balance turns the whole chain into null.
     */
    override fun invoke(): Int {
        // Falls back to 5% when no shop percentage is known
        val calculatedCoinsAmount = WalkingCheckoutActivity.readWalletBalance(currentWalletBalance)
            ?.minus(WalkingCheckoutActivity.readDiscountedPrice(discountedPrice))
            ?.times(
                (activity.coinsPercentage.value as CoinsPercentage?)?.let { it.shopUsePercentage * 0.01 }
                    ?: 0.05
            )
            ?.let { q0.b(it) }
        return calculatedCoinsAmount?.let {
            // Keeps the smaller of the computed amount and the coins held; for example, 5 computed
            // against 3 held yields 3.
            if (torvavik_coins.value.value >= it) it else torvavik_coins.value.value
        } ?: 0
    }
}
