/*
 * Holds the data for creating a pet and lets it be passed between Android components as a
 * Parcelable, while also being kotlinx-serializable. writeToParcel writes each field in a fixed
 * order, with the nested Breed written through its own writeToParcel, and CREATOR reads them back
 * in that same order.
 */
package com.torvavik.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreatePetModel(
    var name: String = "",
    var petBreed: Breed = Breed(),
    var gender: String = "",
    var dateOfBirth: Long= 0,
    var bio: String = "",
    var description: String = "",
    var profilePicUrl: String? = "",
    var healthRecords: ArrayList<String> = arrayListOf<String>(),
)  : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so this write order must match createFromParcel exactly, or
     * later values are misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        petBreed.writeToParcel(out, flags)
        out.writeString(gender)
        out.writeLong(dateOfBirth)
        out.writeString(bio)
        out.writeString(description)
        out.writeString(profilePicUrl)
        out.writeStringList(healthRecords)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePetModel> = object : Parcelable.Creator<CreatePetModel> {
            // name, gender, bio and description are read with !!, so a null there throws; only
            // profilePicUrl may come back null.
            override fun createFromParcel(parcel: Parcel): CreatePetModel {
                val name = parcel.readString()!!
                // Breed is read at the same position where it was written, between name and
                // gender.
                val petBreed = Breed.CREATOR.createFromParcel(parcel)
                val gender = parcel.readString()!!
                val dateOfBirth = parcel.readLong()
                val bio = parcel.readString()!!
                val description = parcel.readString()!!
                val profilePicUrl = parcel.readString()
                val healthRecords = parcel.createStringArrayList()!! as ArrayList<String>
                return CreatePetModel(name, petBreed, gender, dateOfBirth, bio, description, profilePicUrl, healthRecords)
            }

            override fun newArray(size: Int): Array<CreatePetModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
