/*
 * Quiz answer option with an optional text and correctness flag, serializable with
 * kotlinx.serialization and parcelable by hand.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Choice (
    val text: String? = "",
    val isCorrect: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A leading marker records whether the flag is present, so null survives the round trip:
        // true writes 1 then 1, while null writes only 0.
        if (isCorrect == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCorrect) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = object : Parcelable.Creator<Choice> {
            // Reads in writeToParcel's order: the string, the presence marker, then the flag only
            // when the marker is nonzero.
            override fun createFromParcel(parcel: Parcel): Choice =
                Choice(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            override fun newArray(size: Int): Array<Choice?> = arrayOfNulls(size)
        }
    }
}
