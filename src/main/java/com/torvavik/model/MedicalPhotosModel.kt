/*
 * Holds a dated entry with an optional id, creation time, text and a list of nested Record items,
 * mapped to JSON keys through Gson and passed between Android components as a Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * sends each parcel read to that constructor.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MedicalPhotosModel(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("date")
        val date: String?,
        @SerializedName("records")
        val records: List<Record?>?,
        @SerializedName("dateCreated")
        val dateCreated: Long? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("dateOfRecord")
        val dateOfRecord: String? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // The list is stored as its size, then a flag and record for each slot, so [r1,
                // null] is written as 1, 2, 1, r1's fields, 0 and is read back with null still in
                // the second slot.
                val size = parcel.readInt()
                ArrayList<Record?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() == 0) null else Record.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The write order here must match the parcel constructor; swapping two writes would shift
     * every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(date)
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            for (record in records) {
                if (record == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Each Record writes its own fields here, and the constructor reads them back
                    // through Record.CREATOR, so both sides must agree on that nested format.
                    record.writeToParcel(parcel, flags)
                }
            }
        }
        if (dateCreated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateCreated)
        }
        parcel.writeString(text)
        parcel.writeString(dateOfRecord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalPhotosModel> {
        override fun createFromParcel(parcel: Parcel): MedicalPhotosModel {
            return MedicalPhotosModel(parcel)
        }

        override fun newArray(size: Int): Array<MedicalPhotosModel?> {
            return arrayOfNulls(size)
        }
    }
}
