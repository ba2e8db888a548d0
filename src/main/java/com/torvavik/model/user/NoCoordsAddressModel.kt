/*
 * Holds a postal address without coordinates: a free-text address, a pin code, and optional state,
 * country and city, each a CountryModel. It can be passed between Android components as a
 * Parcelable, serialized by kotlinx.serialization, and @Keep stops code shrinking from removing
 * it. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Each nullable model is parceled by CountryModel's own code, behind an int flag.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.CountryModel
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NoCoordsAddressModel(
    var address: String = "",
    var pinCode: String = "0",
    var state: CountryModel? = null,
    var country: CountryModel? = null,
    var city: CountryModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(pinCode)
        // Each nullable model is preceded by a presence flag (0 = null, 1 = present)
        val state = this.state
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The state's fields are written inline rather than through writeParcelable, so the
            // reader must call CountryModel.CREATOR directly, as createFromParcel does.
            state.writeToParcel(parcel, flags)
        }
        val country = this.country
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        val city = this.city
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoCoordsAddressModel> = object : Parcelable.Creator<NoCoordsAddressModel> {
            override fun createFromParcel(parcel: Parcel): NoCoordsAddressModel {
                // Reads follow the write order: two strings, then an int flag for each of state,
                // country and city. A flag of 0 gives null; any other value parses a CountryModel
                // from the bytes that follow.
                return NoCoordsAddressModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NoCoordsAddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
