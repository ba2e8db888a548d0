/*
 * Describes one daily mission: progress counters, a redirect target, display text, an icon and a
 * coin reward, mapped from JSON by Gson's serialized names and parcelable. Writing and reading
 * walk the eight fields in one fixed order, which DailyMissionDataModel depends on when it nests
 * missions inside its own parcel.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DailyMissions(
    @b_2("currFrequency")
    val currFrequency: Int = 0,
    @b_2("maxFrequency")
    val maxFrequency: Int = 0,
    @b_2("redirectUrl")
    val redirectUrl: String = "",
    @b_2("isEventOneTime")
    val isEventOneTime: Boolean = false,
    @b_2("missionTitle")
    val missionTitle: String = "",
    @b_2("missionDescription")
    val missionDescription: String = "",
    @b_2("icon")
    val icon: String = "",
    @b_2("coinValue")
    val coinValue: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(currFrequency)
        writeInt(maxFrequency)
        writeString(redirectUrl)
        // The flag is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        writeInt((if (isEventOneTime) 1 else 0))
        writeString(missionTitle)
        writeString(missionDescription)
        writeString(icon)
        writeInt(coinValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyMissions> = object : Parcelable.Creator<DailyMissions> {
            // Reads follow the write order above; changing either side alone shifts every later
            // field.
            override fun createFromParcel(source: Parcel): DailyMissions = DailyMissions(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )

            override fun newArray(size: Int): Array<DailyMissions?> = arrayOfNulls(size)
        }
    }
}
