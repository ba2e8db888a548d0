/*
 * Reminder data that can travel both through kotlinx serialization and as an Android Parcel. The
 * parcel form is hand-written: writeToParcel emits the ten fields in declaration order and CREATOR
 * reads them back in that same order, so the two must be changed together.
 */
package com.torvavik.model.health

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RemindersModel(
    val id: String = "",
    val rootReminderId: String = "",
    val logoUrl: String = "",
    val reminderCategory: String = "OTHER",
    val name: String = "",
    val createdBy: String = "",
    val triggered: Boolean = false,
    val frequency: String = "",
    val petId:String = "",
    val dateTime: Long = 0L) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RemindersModel> = object : Parcelable.Creator<RemindersModel> {
            override fun createFromParcel(parcel: Parcel): RemindersModel {
                // Arguments are read positionally in constructor order, matching the write order
                // in writeToParcel.
                return RemindersModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<RemindersModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(rootReminderId)
        out.writeString(logoUrl)
        out.writeString(reminderCategory)
        out.writeString(name)
        out.writeString(createdBy)
        // The Boolean is stored as Int 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (triggered) 1 else 0)
        out.writeString(frequency)
        out.writeString(petId)
        out.writeLong(dateTime)
    }
}
