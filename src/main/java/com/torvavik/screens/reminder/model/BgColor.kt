/*
 * Parcelable Gson model holding a nullable alpha and three integer colour channels. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, and each nullable
 * value is preceded by an int flag, 0 for null or 1 for present.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BgColor(@SerializedName("alpha")
val alpha: Double?,
@SerializedName("blueHexCode")
val blueHexCode: Int?,
@SerializedName("greedHexCode")
val greedHexCode: Int?,
@SerializedName("redHexCode")
val redHexCode: Int?
): Parcelable
{
    // Reads alpha, blueHexCode, greedHexCode and redHexCode in that order. A 0 flag yields null
    // and consumes no value, so changing the write order would misread every later field.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (this.alpha == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.alpha)
        }
        if (this.blueHexCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.blueHexCode)
        }
        if (this.greedHexCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.greedHexCode)
        }
        if (this.redHexCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.redHexCode)
        }
    }

    // 0 means the contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BgColor> {
        override fun createFromParcel(parcel: Parcel): BgColor {
            return BgColor(parcel)
        }

        override fun newArray(size: Int): Array<BgColor?> {
            return arrayOfNulls(size)
        }
    }
}
