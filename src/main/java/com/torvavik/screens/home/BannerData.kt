/*
 * BannerData holds the fields of one home-screen banner and can be serialized with
 * kotlinx.serialization or passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel form a pair that must write and read the same fields in the same order,
 * because a Parcel has no field names.
 */
package com.torvavik.screens.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BannerData(
    val imageUrl:String? = "",
    val priority:Int? = 1,
    val redirectUrl:String? = "",
    val isVisible:Boolean? = false,
    val type:String? = "",
    val id:String? = "",
    val smallVersionImageUrl:String? = "",
):Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeString accepts null, so string fields need no presence flag.
            writeString(imageUrl)
            // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
            if (priority == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(priority)
            }
            writeString(redirectUrl)
            if (isVisible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present Boolean becomes a second int, so false is written as 1 then 0.
                writeInt(if (isVisible) 1 else 0)
            }
            writeString(type)
            writeString(id)
            writeString(smallVersionImageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerData> = object : Parcelable.Creator<BannerData> {
            override fun createFromParcel(parcel: Parcel): BannerData {
                // Named arguments are evaluated in source order, so each readInt consumes the flag
                // before its value. Priority 5 is read back from 1,5, while a lone 0 becomes null
                // without reading further.
                return BannerData(
                    imageUrl = parcel.readString(),
                    priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                    redirectUrl = parcel.readString(),
                    isVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    type = parcel.readString(),
                    id = parcel.readString(),
                    smallVersionImageUrl = parcel.readString()
                )
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<BannerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
