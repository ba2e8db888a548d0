/*
 * Finds the plan variant whose title fits the chosen frequency, then writes that variant's id and
 * price into Compose state. It runs as a suspend block. Each variant is checked in list order, and
 * each variant that matches overwrites the id and price, so the last match wins. If no variant
 * matches, both states keep their earlier values.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import shop.model.ShopProductsModel
import java.util.Locale

class PlanPriceUpdater(
    private val planState: MutableState<ShopProductsModel>,
    private val frequencyState: MutableState<String>,
    private val trialIdState: MutableState<Long>,
    private val priceState: MutableState<Double?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val variants = planState.value.variants
        if (variants != null) {
            for (itemPrice in variants) {
                // Title fragments required by the plan keywords found in the selected frequency
                val matches = ArrayList<String>().apply {
                    val plans = mapOf(
                        "one-walk" to "uno",
                        "two-walks" to "duo",
                        "MON-SUN" to "7",
                        "MON-SAT" to "saturday",
                        "monthly" to "monthly",
                        "quarterly" to "quarterly",
                        "weekly" to "weekly"
                    )
                    for ((key, value) in plans) {
                        val frequencyLower = frequencyState.value.lowercase(Locale.getDefault())
                        val keyLower = key.lowercase(Locale.getDefault())
                        if (frequencyLower.contains(keyLower, ignoreCase = true)) {
                            add(value)
                        }
                    }
                }

                // The variant fits when its title contains every required fragment
                val found = matches.all { value ->
                    val frequency = itemPrice.title?.lowercase(Locale.getDefault()) ?: ""
                    frequency.contains(value.lowercase(Locale.getDefault()))
                }
                if (found) {
                    // A variant without an id stores 0. The price is then looked up again by that
                    // id, so when ids repeat, the price comes from the first variant with that id.
                    trialIdState.value = itemPrice.id ?: 0L
                    val currentTrialId = trialIdState.value
                    val variant = planState.value.variants?.firstOrNull { it.id == currentTrialId }
                    // Set to null when no variant has the id or the variant has no price.
                    priceState.value = variant?.price?.toDouble()
                }
            }
        }
    }
}
