/*
 * Holds a user's daily missions and a reset timestamp, mapped from JSON by Gson's serialized names
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR must keep one
 * order: user id, mission count, each mission through DailyMissions' own parcel code, then
 * lastResetAt.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DailyMissionDataModel(
    @b_2("userId")
    val userId: String = "",
    @b_2("data")
    val data: List<DailyMissions> = emptyList(),
    @b_2("lastResetAt")
    val lastResetAt: Long = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        // Missions are written as a size-prefixed sequence of parcelables
        writeInt(data.size)
        for (mission in data) {
            mission.writeToParcel(this, flags)
        }
        writeLong(lastResetAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMissionDataModel> = object : Parcelable.Creator<DailyMissionDataModel> {
            override fun createFromParcel(source: Parcel): DailyMissionDataModel {
                // The !! throws on a null string; writeToParcel always writes the non-null userId
                // here.
                val userId = source.readString()!!
                val size = source.readInt()
                val data = ArrayList<DailyMissions>(size).apply {
                    // Reads exactly the written count, so a count of 0 yields an empty list.
                    repeat(size) { add(DailyMissions.CREATOR.createFromParcel(source)) }
                }
                return DailyMissionDataModel(userId, data, source.readLong())
            }

            override fun newArray(size: Int): Array<DailyMissionDataModel?> = arrayOfNulls(size)
        }
    }
}
