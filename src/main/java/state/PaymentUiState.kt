package state

/**
 * Where saving a payment method stands: 0 idle, 1 waiting for the payment SDK, 2 saved, 3 failed.
 */
data class PaymentUiState(val status: Int)
