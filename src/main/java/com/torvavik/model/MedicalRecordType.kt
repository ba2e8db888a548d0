/*
 * Describes a record category with background and separator colours, name, logo URL, order and
 * recent entry text, filled from JSON by Gson and passed between Android components as a
 * Parcelable. Both colours are nested Parcelables that follow a presence flag, as the nullable
 * ints do. The parcel constructor and writeToParcel must handle the nine fields in the same order.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvavik.screens.reminder.model.BgColor
import com.torvavik.screens.reminder.model.SeparatorColor

import com.google.gson.annotations.SerializedName

@Keep
data class MedicalRecordType(
    @SerializedName("bgColor")
    val bgColor: BgColor?,
    @SerializedName("creationTime")
    val creationTime: String?,
    @SerializedName("displayableField")
    val displayableField: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("logoUrl")
    val logoUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("recentEntry")
    val recentEntry: String?,
    @SerializedName("separatorColor")
    val separatorColor: SeparatorColor?
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else BgColor.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SeparatorColor.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // bgColor writes its fields directly after the flag, and the constructor hands the
            // parcel to BgColor.CREATOR at that same point, so the nested format cannot change on
            // only one side.
            bgColor.writeToParcel(parcel, flags)
        }
        // Strings need no separate flag, because Parcel.writeString stores null itself and
        // readString returns it.
        parcel.writeString(creationTime)
        parcel.writeString(displayableField)
        // A null id is written as a single 0 and read back as null, while an id of 0 is written as
        // 1 then 0, so zero and absent stay distinct; order works the same way.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(logoUrl)
        parcel.writeString(name)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(recentEntry)
        if (separatorColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            separatorColor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalRecordType> {
        override fun createFromParcel(parcel: Parcel): MedicalRecordType {
            return MedicalRecordType(parcel)
        }

        override fun newArray(size: Int): Array<MedicalRecordType?> {
            return arrayOfNulls(size)
        }
    }
}
