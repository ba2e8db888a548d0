/*
 * Describes a city by name, id, code and a list of product ids. It is serializable with
 * kotlinx.serialization and parcelable by writing the four fields in declaration order.
 * createFromParcel reads them back in that same order, so reordering either side would put values
 * into the wrong fields.
 */
package com.torvavik.screens.shop

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WalkingCityModel(
    var name:String? = "",
    var id:String? = "",
    var code:String? = "",
    var walkingProductIds:ArrayList<String>? = arrayListOf()
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(code)
        // writeStringList stores a null list as a length marker, so createStringArrayList gives
        // back null rather than an empty list.
        dest.writeStringList(walkingProductIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalkingCityModel> {
            override fun createFromParcel(parcel: Parcel): WalkingCityModel {
                return WalkingCityModel(
                    name = parcel.readString(),
                    id = parcel.readString(),
                    code = parcel.readString(),
                    walkingProductIds = parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<WalkingCityModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
