package shop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The payment an order was paid with. No screen reads its fields, so none are kept.
 */
@Serializable
@Parcelize
class PaymentId : Parcelable
