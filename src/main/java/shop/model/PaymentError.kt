/*
 * Wraps a single ErrorDetails, read from the "error" JSON key, so a payment error can travel
 * through an Android Parcel.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentError(
    @SerializedName("error")
    val error: ErrorDetails
) : Parcelable {

    /**
     * error is non-null, so no presence flag is written and the parcel holds only ErrorDetails'
     * own encoding, which CREATOR reads back through parcelableCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        error.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentError> = object : Parcelable.Creator<PaymentError> {
            override fun createFromParcel(parcel: Parcel): PaymentError {
                return PaymentError(parcelableCreator<ErrorDetails>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PaymentError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
