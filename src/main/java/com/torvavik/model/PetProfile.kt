/*
 * Holds a pet profile whose fields Gson fills by the serialized names, with a nested PetBreed and
 * User, and flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel walk
 * the ten fields in the same order. createFromParcel reads an int before each nullable non-string
 * field as a presence marker, where 0 means null. If either side changes alone, every later read
 * is shifted.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.SurfaceProvider

@Keep
data class PetProfile(
    @com.google.gson.annotations.SerializedName("age") val age: String?,
    @com.google.gson.annotations.SerializedName("alertEnabled") val alertEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("dateOfBirth") val dateOfBirth: String?,
    @com.google.gson.annotations.SerializedName("gender") val gender: String?,
    @com.google.gson.annotations.SerializedName("id") val id: Int?,
    @com.google.gson.annotations.SerializedName("isDefault") val isDefault: Boolean?,
    @com.google.gson.annotations.SerializedName("name") val name: String?,
    @com.google.gson.annotations.SerializedName("petBreed") val petBreed: PetBreed?,
    @com.google.gson.annotations.SerializedName("profilePicUrl") val profilePicUrl: String?,
    @com.google.gson.annotations.SerializedName("user") val user: User?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(age)
        // A null Boolean becomes a lone 0. For a present value, createFromParcel expects a nonzero
        // marker followed by an int, and reads a nonzero int as true.
        if (alertEnabled == null) {
            parcel.writeInt(0)
        } else {
            SurfaceProvider.writeBoolean(parcel, 1, alertEnabled)
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            SurfaceProvider.writeInteger(parcel, 1, id)
        }
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            SurfaceProvider.writeBoolean(parcel, 1, isDefault)
        }
        parcel.writeString(name)
        // The nested breed is written inline after a 1 marker, so its four fields sit in the
        // parcel between name and profilePicUrl.
        if (petBreed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            petBreed.writeToParcel(parcel, flags)
        }
        parcel.writeString(profilePicUrl)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PetProfile> {
        /**
         * Kotlin evaluates these arguments left to right, which follows the write order. For
         * alertEnabled, the ints 1 then 0 give false, and a single 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): PetProfile = PetProfile(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else PetBreed.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<PetProfile?> = arrayOfNulls(size)
    }
}
