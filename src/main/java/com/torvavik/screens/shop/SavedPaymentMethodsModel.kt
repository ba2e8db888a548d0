/*
 * Holds one saved payment method record, whose JSON keys Gson maps through the SerializedName
 * names and which Android can pass between components as a Parcelable. writeToParcel writes all
 * fifteen fields as strings in declaration order. CREATOR's createFromParcel reads them back in
 * that same order into the constructor, so the two lists must be changed together.
 */
package com.torvavik.screens.shop

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedPaymentMethodsModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("userID")
    var userID: String = "",
    @SerializedName("paymentMethod")
    var paymentMethod: String = "",
    @SerializedName("vpaId")
    var vpaId: String = "",
    @SerializedName("vpaAppAndroid")
    var vpaAppAndroid: String = "",
    @SerializedName("vpaAppIOS")
    var vpaAppIOS: String? = null,
    @SerializedName("bankCode")
    var bankCode: String = "",
    @SerializedName("cardRef")
    var cardRef: String = "",
    @SerializedName("cardNickname")
    var cardNickname: String = "",
    @SerializedName("cardBrand")
    var cardBrand: String = "",
    @SerializedName("cardFingerprint")
    var cardFingerprint: String = "",
    @SerializedName("cvvLessSupported")
    var cvvLessSupported: String = "",
    @SerializedName("cardNumber")
    var cardNumber: String = "",
    @SerializedName("cardToken")
    var cardToken: String = "",
    @SerializedName("cardIssuer")
    var cardIssuer: String = ""
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SavedPaymentMethodsModel> = object : Parcelable.Creator<SavedPaymentMethodsModel> {

            // Only the sixth value, vpaAppIOS, may be null; a null read at any other position
            // throws at its !! assertion.
            override fun createFromParcel(parcelIn: Parcel): SavedPaymentMethodsModel? {
                // Fields are read in the same order writeToParcel writes them
                return SavedPaymentMethodsModel(
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString(),
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!
                )
            }

            // Returns an array holding size nulls, which the framework then fills.
            override fun newArray(size: Int): Array<SavedPaymentMethodsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flags are ignored. Each write must line up with the constructor argument at the same
     * position in createFromParcel. For example, cardToken is the fourteenth string written here
     * and the fourteenth read there.
     */
    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(this.id)
        parcelOut.writeString(this.userID)
        parcelOut.writeString(this.paymentMethod)
        parcelOut.writeString(this.vpaId)
        parcelOut.writeString(this.vpaAppAndroid)
        parcelOut.writeString(this.vpaAppIOS)
        parcelOut.writeString(this.bankCode)
        parcelOut.writeString(this.cardRef)
        parcelOut.writeString(this.cardNickname)
        parcelOut.writeString(this.cardBrand)
        parcelOut.writeString(this.cardFingerprint)
        parcelOut.writeString(this.cvvLessSupported)
        parcelOut.writeString(this.cardNumber)
        parcelOut.writeString(this.cardToken)
        parcelOut.writeString(this.cardIssuer)
    }
}
