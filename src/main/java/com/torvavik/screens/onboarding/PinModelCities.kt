/*
 * Carries one city's numeric id and name, serializable through kotlinx.serialization and passable
 * in Android Parcels; writeToParcel stores the id then the name, and CREATOR reads them back in
 * that same order.
 */
package com.torvavik.screens.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PinModelCities(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinModelCities> = object : Parcelable.Creator<PinModelCities> {
            // The !! holds for parcels written by writeToParcel, which never writes a null name.
            override fun createFromParcel(parcel: Parcel) = PinModelCities(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PinModelCities?> {
                return arrayOfNulls(size)
            }
        }
    }
}
