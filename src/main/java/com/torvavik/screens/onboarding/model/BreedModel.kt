/*
 * Holds one breed record that can be serialized with kotlinx.serialization or passed through an
 * Android Parcel, where writeToParcel and CREATOR must keep the same field order.
 */
package com.torvavik.screens.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BreedModel(
    val id: Int = 0,
    val petType: String = "",
    val name: String = "",
    var isCommon: Boolean = false,
) : Parcelable, Cloneable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies only id, petType and name, so the copy's isCommon is always false whatever the source
     * holds.
     */
    public override fun clone(): BreedModel {
        return BreedModel(id, petType, name)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(petType)
        parcel.writeString(name)
        // Booleans go as an int, 1 for true and 0 for false; the reader treats any non-zero value
        // as true.
        parcel.writeInt(if (isCommon) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreedModel> = object : Parcelable.Creator<BreedModel> {
            override fun createFromParcel(parcel: Parcel): BreedModel {
                return BreedModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BreedModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
