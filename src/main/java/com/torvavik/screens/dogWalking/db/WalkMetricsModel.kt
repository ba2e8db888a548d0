/*
 * Holds five walk counts, one per status, usable with kotlinx serialization and passable between
 * Android components as a Parcelable. The counts go out as ints in declaration order through
 * writeToParcel and come back through CREATOR, which calls the private Parcel constructor to read
 * them in that same order.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WalkMetricsModel(
    val completed: Int = 0,
    val upcoming: Int = 0,
    val ongoing: Int = 0,
    val unattended: Int = 0,
    val cancelled: Int = 0
): Parcelable {

    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completed)
        parcel.writeInt(upcoming)
        parcel.writeInt(ongoing)
        parcel.writeInt(unattended)
        parcel.writeInt(cancelled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkMetricsModel> = object : Parcelable.Creator<WalkMetricsModel> {
            override fun createFromParcel(parcel: Parcel): WalkMetricsModel {
                return WalkMetricsModel(parcel)
            }

            override fun newArray(size: Int): Array<WalkMetricsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
