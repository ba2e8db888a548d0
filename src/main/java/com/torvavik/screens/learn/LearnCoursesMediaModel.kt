/*
 * Holds one media entry's url, priority and type for kotlinx serialization and Android parcelling.
 * The two strings go through writeString and readString, which carry null on their own, while the
 * Int priority needs the flag scheme; the order url, priority, type must match between
 * writeToParcel and createFromParcel.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnCoursesMediaModel(
    var url: String? = null,
    var priority: Int? = null,
    var type: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // Priority is written as a presence flag (0 or 1) followed by its value.
        val priority = this.priority
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnCoursesMediaModel> = object : Parcelable.Creator<LearnCoursesMediaModel> {
            override fun createFromParcel(parcel: Parcel): LearnCoursesMediaModel {
                // A priority of 3 is written as 1 then 3 and read back as 3; a null priority is
                // written as a single 0, so only one int is read before the type string.
                return LearnCoursesMediaModel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<LearnCoursesMediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
