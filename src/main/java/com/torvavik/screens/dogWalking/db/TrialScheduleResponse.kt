/*
 * Carries one day's entry of date, month, day and a list of slot values stored as longs, with Gson
 * names that match the property names, and flattens it to and from a Parcel. The parcel layout is
 * date, month, day, then the slot count followed by that many longs. createFromParcel reads
 * exactly the layout that writeToParcel produces.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TrialScheduleResponse(
    @SerializedName("date") var date: Int = 0,
    @SerializedName("month") var month: String = "",
    @SerializedName("day") var day: String = "",
    @SerializedName("availableSlotsPerDay") var availableSlotsPerDay: ArrayList<Long> = arrayListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialScheduleResponse> = object : Parcelable.Creator<TrialScheduleResponse> {
            override fun createFromParcel(parcel: Parcel): TrialScheduleResponse {
                val date = parcel.readInt()
                val month = parcel.readString()
                val day = parcel.readString()
                // The count written before the list sizes the ArrayList and bounds the loop. For
                // example, slots [900, 1000] are read back as the count 2 followed by two longs.
                val size = parcel.readInt()
                val availableSlotsPerDay = ArrayList<Long>(size)
                for (i in 0 until size) {
                    val item = parcel.readLong()
                    availableSlotsPerDay.add(item)
                }

                // month and day use !!, so a null string at either position in the parcel throws
                // here.
                return TrialScheduleResponse(date, month!!, day!!, availableSlotsPerDay)
            }

            override fun newArray(size: Int): Array<TrialScheduleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(date)
        parcel.writeString(month)
        parcel.writeString(day)
        val size = availableSlotsPerDay.size
        parcel.writeInt(size)
        for (i in availableSlotsPerDay) {
            parcel.writeLong(i)
        }
    }

}
