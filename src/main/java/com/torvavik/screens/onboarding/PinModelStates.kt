/*
 * Describes a state with its id, name, code and list of cities, serializable and parcelable, with
 * PinModelCities entries nested in its own parcel. writeToParcel emits the scalar fields, then the
 * city count and the cities, and CREATOR must read that exact sequence, because a Parcel carries
 * no field names to recover from a mismatch.
 */
package com.torvavik.screens.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PinModelStates(
    val id: Int = 0,
    val name: String = "",
    val code: String = "",
    val cities: ArrayList<PinModelCities> = arrayListOf()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(code)
        // City count followed by each city, without per-element null markers
        dest.writeInt(cities.size)
        for (city in cities) {
            // Each city's id and name are written inline here rather than as a separate
            // Parcelable.
            city.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinModelStates> = object : Parcelable.Creator<PinModelStates> {
            override fun createFromParcel(parcel: Parcel) = PinModelStates(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<PinModelCities>(size).apply {
                        // With a count of 2, this reads two id/name pairs in the order they were
                        // written.
                        repeat(size) { add(PinModelCities.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<PinModelStates?> {
                return arrayOfNulls(size)
            }
        }
    }
}
