/*
 * Carries a pet's behaviour tags, id, assigned walkers and booking schedule between Android
 * components as a Parcelable, and writeToParcel and createFromParcel must handle the same fields
 * in the same order.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PetDetails(
    val behaviour: List<String> = emptyList(),
    val id: String = "",
    val assignedWalkers: List<String> = emptyList(),
    val bookingSchedule: List<Long> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(behaviour)
        dest.writeString(id)
        dest.writeStringList(assignedWalkers)
        // Schedule is written as its size followed by each value
        dest.writeInt(bookingSchedule.size)
        for (value in bookingSchedule) {
            dest.writeLong(value)
        }
    }

    class PetDetailsCreator : Parcelable.Creator<PetDetails> {
        /**
         * Reads back in write order: behaviour, id, walkers, then the count and that many longs,
         * so reordering either side misaligns every later field.
         */
        override fun createFromParcel(source: Parcel): PetDetails {
            val list = source.createStringArrayList()!!
            val id = source.readString()!!
            val assignedWalkers = source.createStringArrayList()!!
            val count = source.readInt()
            val schedule = ArrayList<Long>(count)
            for (i in 0 until count) {
                schedule.add(source.readLong())
            }
            return PetDetails(
                behaviour = list,
                id = id,
                assignedWalkers = assignedWalkers,
                bookingSchedule = schedule
            )
        }

        override fun newArray(size: Int): Array<PetDetails?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = PetDetailsCreator()
    }
}
