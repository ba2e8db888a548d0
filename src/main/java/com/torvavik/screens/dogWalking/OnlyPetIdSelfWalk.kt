/*
 * Wraps a single pet id, which Gson maps from the JSON key "id", and passes it through a Parcel as
 * one string. Equality and hashing depend on that id alone.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnlyPetIdSelfWalk(

    @SerializedName("id")
    var id: String = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlyPetIdSelfWalk

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<OnlyPetIdSelfWalk> {
        override fun createFromParcel(parcel: Parcel): OnlyPetIdSelfWalk {
            // The constructor argument is the one string that writeToParcel wrote.
            return OnlyPetIdSelfWalk(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OnlyPetIdSelfWalk?> {
            return arrayOfNulls(size)
        }
    }

}
