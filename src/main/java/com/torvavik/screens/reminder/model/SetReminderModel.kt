/*
 * Holds the fields of a reminder to be created, encodable by kotlinx.serialization and passable as
 * a Parcelable. Every property has a default, so callers can name only what they set, and the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SetReminderModel(
    val logoUrl: String = "",
    val reminderCategory: String = "",
    val name: String = "",
    val frequency: String = "",
    val petId: String = "",
    val dateTime: Long = 0L,
) : Parcelable {
    /**
     * The !! relies on each string having been written non-null, which writeToParcel ensures since
     * all five String properties are non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoUrl)
        parcel.writeString(reminderCategory)
        parcel.writeString(name)
        parcel.writeString(frequency)
        parcel.writeString(petId)
        parcel.writeLong(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SetReminderModel> {
            override fun createFromParcel(parcel: Parcel): SetReminderModel {
                return SetReminderModel(parcel)
            }

            override fun newArray(size: Int): Array<SetReminderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
