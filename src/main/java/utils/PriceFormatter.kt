package utils

import java.util.Locale

/**
 * Formats rupee amounts for display: whole amounts without decimals, others with two.
 */
object PriceFormatter {
    fun format(amount: Double): String =
        if (amount % 1.0 == 0.0) String.format(Locale.US, "%.0f", amount) else String.format(Locale.US, "%.2f", amount)
}
