/*
 * Holds one walk address (address text, postal code, state, country and city as CountryModel,
 * coordinates, email) that can go through kotlinx serialization, Gson (coords keeps the JSON name
 * "coords") or an Android Parcel. writeToParcel and CREATOR form a matched pair. Both use the same
 * fixed order: two strings, then a 0/1 presence flag before each nullable object, then email. Any
 * field added or reordered must change both sides together.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.CountryModel
import com.torvavik.screens.dogWalking.db.LatLong
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WalkAddressModel(
    var address: String = "",
    val pinCode: String = "0",
    var state: CountryModel? = null,
    val country: CountryModel? = null,
    var city: CountryModel? = null,
    @SerializedName("coords")
    var coords: LatLong? = LatLong(0.0, 0.0),
    var email: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field writes a flag first: 0 means absent, 1 means the object's own parcel
     * data follows. For example, state null with country set writes 0, then 1 and the country
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(pinCode)
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state?.writeToParcel(parcel, flags)
        }
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city?.writeToParcel(parcel, flags)
        }
        if (coords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coords?.writeToParcel(parcel, flags)
        }
        // Email comes last, so the reader takes it only after the coords flag and any coords data.
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkAddressModel> = object : Parcelable.Creator<WalkAddressModel> {
            override fun createFromParcel(parcel: Parcel): WalkAddressModel {
                // The arguments are positional in constructor order: address, pinCode, state,
                // country, city, coords, email. readString()!! throws NullPointerException if a
                // string slot holds null.
                return WalkAddressModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else CountryModel.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else CountryModel.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else CountryModel.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else LatLong.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!
                )
            }

            // The Parcel framework fills this array of nulls of the requested size.
            override fun newArray(size: Int): Array<WalkAddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
