/*
 * Holds four string identifiers for a payment verification, usable both with kotlinx serialization
 * and as an Android Parcelable. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class VerifyRazorPayPayment(
    var razorPayPaymentId: String = "",
    var razorPaySignature: String = "",
    var razorPaySubscriptionId: String = "",
    var subscriptionId: String = ""
): Parcelable {

    /**
     * Each !! throws if a read string is null; writeToParcel only ever writes the non-null fields,
     * so a parcel it produced reads back in full.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(razorPayPaymentId)
        parcel.writeString(razorPaySignature)
        parcel.writeString(razorPaySubscriptionId)
        parcel.writeString(subscriptionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyRazorPayPayment> = object : Parcelable.Creator<VerifyRazorPayPayment> {
            override fun createFromParcel(parcel: Parcel): VerifyRazorPayPayment {
                return VerifyRazorPayPayment(parcel)
            }

            override fun newArray(size: Int): Array<VerifyRazorPayPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
