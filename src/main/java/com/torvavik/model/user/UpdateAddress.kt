/*
 * Carries one address string for an address update, parceled as a single string and also
 * serializable with kotlinx.serialization.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UpdateAddress(
    var address: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateAddress> = object : Parcelable.Creator<UpdateAddress> {
            override fun createFromParcel(parcel: Parcel): UpdateAddress {
                // The !! throws if the parcel holds a null string here; writeToParcel always
                // writes the non-null address, so a matching parcel never does.
                return UpdateAddress(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UpdateAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

}
