/*
 * Gson and Parcelable model of a routine entry with an optional background colour and separator
 * colour. The secondary constructor reverses writeToParcel field by field. The nested colours are
 * written inline by their own writeToParcel and read back through their CREATOR. The nullable
 * numbers and objects carry a leading 0/1 presence flag, while the Strings are written directly.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DailyRoutine(
    @SerializedName("bgColor")
    val bgColor: BgColor? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("reminderCategory")
    val reminderCategory: String? = null,
    @SerializedName("separatorColor")
    val separatorColor: SeparatorColor? = null
):Parcelable
{

    // Field order must mirror writeToParcel exactly: bgColor, id, logoUrl, name, order,
    // reminderCategory, separatorColor. The Strings have no flag because readString returns null
    // for a null written by writeString.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BgColor.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SeparatorColor.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (this.bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The preceding flag of 1 tells the reader to call BgColor.CREATOR before it consumes
            // the nested colour fields.
            this.bgColor.writeToParcel(parcel, flags)
        }
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.id)
        }
        parcel.writeString(this.logoUrl)
        parcel.writeString(this.name)
        if (this.order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.order)
        }
        parcel.writeString(this.reminderCategory)
        if (this.separatorColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.separatorColor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Overrides the data class toString with the same field-by-field format.
    override fun toString(): String {
        return "DailyRoutine(bgColor=$bgColor, id=$id, logoUrl=$logoUrl, name=$name, order=$order, reminderCategory=$reminderCategory, separatorColor=$separatorColor)"
    }

    companion object CREATOR : Parcelable.Creator<DailyRoutine> {
        override fun createFromParcel(parcel: Parcel): DailyRoutine {
            return DailyRoutine(parcel)
        }

        override fun newArray(size: Int): Array<DailyRoutine?> {
            return arrayOfNulls(size)
        }
    }


}
