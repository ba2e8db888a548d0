package app.shop.ui

import androidx.compose.runtime.MutableState

class CardExpiryFormatter(private val expiryState: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(cardValidThru: String) {
        // Strip all slashes — works whether the field is "MMYY" or "MM/YY".
        var digits = cardValidThru.replace("/", "")

        // Limit to 4 raw digits (MMYY)
        if (digits.length > 4) digits = digits.substring(0, 4)

        // Insert the slash after the first 2 digits
        if (digits.length > 2) {
            // Example: "12/345" becomes "12345", then "1234", then "12/34"; "123" becomes "12/3";
            // two characters or fewer get no slash.
            val month = digits.substring(0, 2)
            val year = digits.substring(2)
            digits = "$month/$year"
        }

        expiryState.value = digits
    }
}
