/*
 * Carries a pet profile whose fields map to JSON keys through Gson's SerializedName, imported as
 * b_2, and can also be sent through an Android Parcel. Every field is nullable: strings are
 * written directly, while the nullable Boolean and Ints get a presence flag so that
 * createFromParcel can rebuild a null exactly.
 */
package com.torvavik.screens.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PetModel(
    @field:b_2("age") val age: String?,
    @field:b_2("alertEnabled") val alertEnabled: Boolean?,
    @field:b_2("id") val id: Int?,
    @field:b_2("breedId") val breedId: Int?,
    @field:b_2("dateOfBirth") val dateOfBirth: String?,
    @field:b_2("gender") val gender: String?,
    @field:b_2("name") val name: String?,
    @field:b_2("personType") val personType: String?,
    @field:b_2("profilePicBytes") val profilePicBytes: String?,
    @field:b_2("profilePicType") val profilePicType: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(age)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (alertEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as 1 or 0 after the flag, so a present false writes 1 then 0.
            parcel.writeInt(if (alertEnabled) 1 else 0)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (breedId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(breedId)
        }
        // The strings follow the flagged ints, and createFromParcel must read them in this same
        // order.
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        parcel.writeString(name)
        parcel.writeString(personType)
        parcel.writeString(profilePicBytes)
        parcel.writeString(profilePicType)
    }

    companion object CREATOR : Parcelable.Creator<PetModel> {
        override fun createFromParcel(parcel: Parcel): PetModel {
            // Kotlin evaluates arguments left to right, so each inline if reads the flag first and
            // reads the value only when the flag is 1. A null id writes just 0, which is read back
            // as null without consuming the next field's int.
            return PetModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PetModel?> {
            return arrayOfNulls(size)
        }
    }
}
