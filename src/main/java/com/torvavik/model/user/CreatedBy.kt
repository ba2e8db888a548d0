/*
 * Holds a user's email, id, name, photo, type and pet profiles, and can be serialized or passed
 * through an Android Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR unparcels through that constructor. Any new field must be
 * written and read at the same position.
 */
package com.torvavik.model.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreatedBy(
    val email: String = "",
    val id: String = "",
    val name: String = "",
    val oldId: Int = 0,
    val petProfiles: List<NewPetModel> = listOf(),
    @SerializedName("photoUrl") val profilePic: String? = "",
    val type: String? = "USER"
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        // Pet profiles are stored as a count followed by each entry, without null markers
        source.readInt().let { size ->
            ArrayList<NewPetModel>(size).apply {
                repeat(size) { add(parcelableCreator<NewPetModel>().createFromParcel(source)) }
            }
        },
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(id)
        writeString(name)
        writeInt(oldId)
        // The size comes first so the constructor can size the list and know how many entries to
        // read.
        writeInt(petProfiles.size)
        petProfiles.forEach { it.writeToParcel(this, flags) }
        // profilePic and type are nullable and are read back without !!, so a written null comes
        // back as null instead of the "" or "USER" defaults.
        writeString(profilePic)
        writeString(type)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<CreatedBy> =
            object : Parcelable.Creator<CreatedBy> {
                override fun createFromParcel(source: Parcel): CreatedBy = CreatedBy(source)
                override fun newArray(size: Int): Array<CreatedBy?> = arrayOfNulls(size)
            }
    }
}
