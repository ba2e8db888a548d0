/*
 * Holds a city and a serviceability flag, serializable through kotlinx.serialization and
 * parcelable through a hand-written Parcel format. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Each nullable field is preceded by an int marker, 0
 * for null and 1 for present.
 */
package com.torvavik.screens.shop

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ServiceableModel(
    var city: WalkingCityModel? = WalkingCityModel(),
    var serviceable: Boolean? = false
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The city writes its own format here, so the reader must hand the parcel to
            // WalkingCityModel.CREATOR at this same point.
            city!!.writeToParcel(dest, flags)
        }
        if (serviceable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag travels as an int: true writes 1 and false writes 0. So null costs one int
            // and false or true cost two, for example 1 then 0 for false.
            dest.writeInt(if (serviceable!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceableModel> {
            override fun createFromParcel(parcel: Parcel): ServiceableModel {
                val city = (if (parcel.readInt() == 0) {
                    null
                } else {
                    WalkingCityModel.CREATOR.createFromParcel(parcel)
                })
                val serviceable = (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                })
                return ServiceableModel(city, serviceable)
            }

            override fun newArray(size: Int): Array<ServiceableModel?> {
                return arrayOfNulls<ServiceableModel>(size)
            }
        }
    }
}
