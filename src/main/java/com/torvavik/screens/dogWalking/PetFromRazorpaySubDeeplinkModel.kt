/*
 * Holds a pet record mapped by Gson, with an id, assigned walker ids, optional behaviour strings
 * and schedule values, and sends it through a Parcel. Writing and reading follow the same field
 * order. behaviour is the only nullable field: writeStringList records a null list, and
 * createStringArrayList gives null back for it, so a missing behaviour list stays null after the
 * round trip.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PetFromRazorpaySubDeeplinkModel(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("assignedWalkers")
    var assignedWalkers: ArrayList<String> = ArrayList(),

    @SerializedName("behaviour")
    var behaviour: List<String>? = null,

    @SerializedName("bookingSchedule")
    var bookingSchedule: ArrayList<Long> = ArrayList(),

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(assignedWalkers)
        parcel.writeStringList(behaviour)
        // The schedule goes in as a count followed by the longs, so [a, b] is written as 2, a, b.
        parcel.writeInt(bookingSchedule.size)
        bookingSchedule.forEach {
            parcel.writeLong(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PetFromRazorpaySubDeeplinkModel

        if (id != other.id) return false
        if (assignedWalkers != other.assignedWalkers) return false
        if (behaviour != other.behaviour) return false
        if (bookingSchedule != other.bookingSchedule) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + assignedWalkers.hashCode()
        // A null behaviour list adds 0, the same value the hash of a null field would give.
        result = 31 * result + (behaviour?.hashCode() ?: 0)
        result = 31 * result + bookingSchedule.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PetFromRazorpaySubDeeplinkModel> {
            override fun createFromParcel(parcel: Parcel): PetFromRazorpaySubDeeplinkModel {
                // The positional arguments are read in the order id, walkers, behaviour, schedule,
                // which matches writeToParcel.
                return PetFromRazorpaySubDeeplinkModel(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList(),
                    ArrayList<Long>().apply {
                        repeat(parcel.readInt()) { add(parcel.readLong()) }
                    }
                )
            }

            override fun newArray(size: Int): Array<PetFromRazorpaySubDeeplinkModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    }
