/*
 * Holds a user's profile as Gson reads it from JSON keys, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes every field in declaration order, and the
 * private Parcel constructor reads them back in exactly that order, so any added, removed or
 * reordered field must change both places together. Nullable fields and nullable list entries are
 * written with an int presence flag before their value. CREATOR is how Android rebuilds an
 * instance from a Parcel.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.userProfilePublic.dataModel.UserStats
import com.google.gson.annotations.SerializedName

@Keep
data class UserModel (
    @SerializedName("authorities")
    val authorities: List<Authority?>? = listOf(),
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("lastName")
    val lastName: String? = "",
    @SerializedName("photoUrl")
    val photoUrl: String? = "",
    @SerializedName("provider")
    val provider: String? = "",
    @SerializedName("state")
    val state: CountryModel? = CountryModel(),
    @SerializedName("city")
    val city: CountryModel? = CountryModel(),
    @SerializedName("country")
    val country: CountryModel? = CountryModel(),
    @SerializedName("pinCode")
    val pinCode: String? = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String? = "",
    @SerializedName("providerId")
    val providerId: String? = "",
    @SerializedName("hasPosted")
    val hasPosted: Boolean? = false,
    @SerializedName("hasSharedPetProfile")
    val hasSharedPetProfile: Boolean? = false,
    @SerializedName("hasAllPetImages")
    val hasAllPetImages: Boolean? = false,
    @SerializedName("userStats")
    var userStats: UserStats = UserStats(),
    @SerializedName("bio")
    var bio: String = "Fresh Splooter",
    @SerializedName("petProfiles")
    var petProfiles: List<PetProfileModel> = listOf(),
    @SerializedName("type")
    var type: String = "",
    @SerializedName("website")
    var website: String = ""
): Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else kotlin.run {
            // The list length comes first, so the list is pre-sized and filled with that many
            // entries, and a flag of 0 yields a null list rather than an empty one.
            val size = source.readInt()
            ArrayList<Authority?>(size).apply {
                repeat(size) {
                    // Each entry carries its own flag, so authorities of [a, null] are read from
                    // 1, 2, 1, a's data, 0.
                    add(if (source.readInt() == 0) null else Authority.CREATOR.createFromParcel(source))
                }
            }
        },
        source.readString(),
        source.readString()!!,
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(source),
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        UserStats.CREATOR.createFromParcel(source),
        source.readString()!!,
        kotlin.run {
            // petProfiles is non-null, so it has no presence flag, only its size followed by that
            // many profiles.
            val size = source.readInt()
            ArrayList<PetProfileModel>(size).apply {
                repeat(size) { add(PetProfileModel.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString()!!,
        source.readString()!!
    )

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Mirrors the constructor's first argument, the outer flag, then the size, then per-entry
        // flags.
        if (authorities == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(authorities.size)
            for (authority in authorities) {
                if (authority == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    authority.writeToParcel(this, flags)
                }
            }
        }
        writeString(email)
        writeString(firstName)
        // A nullable Int becomes two ints when present (id 42 is written as 1, 42) and a single 0
        // when null.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(lastName)
        writeString(photoUrl)
        writeString(provider)
        if (state == null) {
            writeInt(0)
        } else {
            writeInt(1)
            state.writeToParcel(this, flags)
        }
        if (city == null) {
            writeInt(0)
        } else {
            writeInt(1)
            city.writeToParcel(this, flags)
        }
        if (country == null) {
            writeInt(0)
        } else {
            writeInt(1)
            country.writeToParcel(this, flags)
        }
        writeString(pinCode)
        writeString(address)
        writeString(phoneNumber)
        writeString(providerId)
        // Each Boolean? takes up to two ints: true is written as 1, 1, false as 1, 0, and null as
        // 0, and the reader turns a non-zero second int back into true.
        if (hasPosted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasPosted) 1 else 0)
        }
        if (hasSharedPetProfile == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasSharedPetProfile) 1 else 0)
        }
        if (hasAllPetImages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasAllPetImages) 1 else 0)
        }
        // userStats is non-null, so it is written with no flag, matching the constructor's direct
        // call to UserStats.CREATOR.
        userStats.writeToParcel(this, flags)
        writeString(bio)
        // The size must come before the items, because the reader uses it to know how many
        // profiles to create.
        writeInt(petProfiles.size)
        for (petProfile in petProfiles) {
            petProfile.writeToParcel(this, flags)
        }
        // type and website are the last two values read, and they are read with non-null
        // assertions.
        writeString(type)
        writeString(website)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserModel> {
            override fun createFromParcel(source: Parcel): UserModel = UserModel(source)
            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
        }
    }
}
