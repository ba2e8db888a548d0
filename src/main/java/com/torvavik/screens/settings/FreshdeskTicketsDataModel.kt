/*
 * Describes one support ticket for JSON decoding and for passing through Android Parcels.
 * writeToParcel and CREATOR share a fixed field order. Each nullable number is preceded by an int
 * presence flag, while strings are written directly. Changing one side without the other misaligns
 * every later read.
 */
package com.torvavik.screens.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FreshdeskTicketsDataModel(
    val id: Long? = 0,
    val subject: String? = "",
    val type: String? = "",
    val createdAt: Long? = 0,
    val updatedAt: Long? = 0,
    val description: String? = "",
    val status: Int? = 2
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreshdeskTicketsDataModel> =
            object : Parcelable.Creator<FreshdeskTicketsDataModel> {
                override fun createFromParcel(parcel: Parcel): FreshdeskTicketsDataModel {
                    // Arguments follow the write order exactly. A flag of 0 means null and has no
                    // value after it; any other flag means the value follows.
                    return FreshdeskTicketsDataModel(
                        if (parcel.readInt()==0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt()==0) null else parcel.readLong(),
                        if (parcel.readInt()==0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt()==0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<FreshdeskTicketsDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Example: id = 42 writes 1 and then 42, while a null id writes only 0.
        if (id==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(subject)
        parcel.writeString(type)
        if (createdAt==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (updatedAt==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        parcel.writeString(description)
        // status defaults to 2 when omitted, but an explicit null still round-trips as null
        // through the 0 flag.
        if (status==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }
}
