/*
 * Holds one pet profile as mapped from JSON by Gson through the SerializedName keys, and lets it
 * pass between Android components as a Parcelable. The secondary constructor reads a Parcel back
 * in exactly the field order that writeToParcel writes it, and CREATOR hands that constructor to
 * the platform. Nested breed and user objects are written and read inline through their own
 * Parcelable code. isSelected carries no SerializedName, so Gson maps it under its own field name.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PetProfileModel(
    @SerializedName("age")
    val age: String? = "",
    @SerializedName("alertEnabled")
    val alertEnabled: Boolean? = false,
    @SerializedName("personType")
    val personType: String? = "",
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("id")
    val id: Long? =0L,
    @SerializedName("isDefault")
    var isDefault: Boolean? = false,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("petBreed")
    val petBreed: PetBreed? = PetBreed(),
    @SerializedName("user")
    val userModel: UserModel? = UserModel(),
    @SerializedName("profilePicUrl")
    var profilePicUrl: String? = "",
    var isSelected:Boolean =false
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field, because one extra or missing read shifts
     * every later value. A nullable Boolean arrives as a flag then a value, so (0) gives null, (1,
     * 1) gives true and (1, 0) gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if(it == 0 ) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else PetBreed.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else UserModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt() != 0
    )

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(age)
        if (alertEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (alertEnabled) 1 else 0)
        }
        parcel.writeString(personType)
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // The property is a var, so Kotlin cannot smart-cast it to non-null. Copying it to a local
        // first lets the null check below make the Boolean usable.
        val isDefault = this.isDefault
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        parcel.writeString(name)
        if (petBreed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The breed writes its own fields straight into this parcel. Reading it back must
            // consume exactly those bytes before the user flag is read.
            petBreed.writeToParcel(parcel, flags)
        }
        if (userModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(profilePicUrl)
        // isSelected is non-null, so it is written as a bare 0 or 1 with no presence flag. It is
        // last here and is read last by the constructor.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which the
     * companion object's name supplies.
     */
    companion object CREATOR : Parcelable.Creator<PetProfileModel> {
        override fun createFromParcel(parcel: Parcel): PetProfileModel {
            return PetProfileModel(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<PetProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
