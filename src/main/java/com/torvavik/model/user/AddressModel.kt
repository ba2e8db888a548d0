/*
 * Holds a postal address with nested state, country and city entries plus coordinates, and can be
 * sent through Gson, kotlinx serialization or an Android Parcel. writeToParcel and CREATOR must
 * read and write the same fields in the same order, because a Parcel stores no field names. New
 * instances start with an empty address, pinCode "0" and coords at (0.0, 0.0).
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.torvavik.model.CountryModel
import com.torvavik.screens.dogWalking.db.LatLong

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AddressModel(
    var address: String = "",
    var pinCode: String = "0",
    var state: CountryModel? = null,
    var country: CountryModel? = null,
    var city: CountryModel? = null,
    @SerializedName("coords")
    var coords: LatLong? = LatLong(0.0,0.0),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(pinCode)
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        parcel.writeInt(if (state == null) 0 else 1)
        // The nested object's fields are written directly, without a class name, so reading must
        // call CountryModel.CREATOR itself.
        state?.writeToParcel(parcel, flags)
        parcel.writeInt(if (country == null) 0 else 1)
        country?.writeToParcel(parcel, flags)
        parcel.writeInt(if (city == null) 0 else 1)
        city?.writeToParcel(parcel, flags)
        parcel.writeInt(if (coords == null) 0 else 1)
        coords?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressModel> = object : Parcelable.Creator<AddressModel> {
            // Reads fields in the order they were written, relying on left-to-right argument
            // evaluation. For example, with state null and country set, the reader gets flag 0 and
            // then flag 1 followed by the country's fields.
            override fun createFromParcel(parcel: Parcel): AddressModel {
                return AddressModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LatLong.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AddressModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
