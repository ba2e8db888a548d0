/*
 * A photo payload of three nullable strings, serialized by Gson under the given keys and passed
 * between Android components as a Parcelable.
 */
package com.torvavik.screens.more.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PhotoSavePostModel(@b_2("byteString")
                              val byteString: String?,

                              @b_2("format")
                              val format: String?,

                              @b_2("name")
                              val name: String?): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(byteString)
        parcel.writeString(format)
        parcel.writeString(name)
    }

    /**
     * Zero, as the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PhotoSavePostModel> {
        override fun createFromParcel(parcel: Parcel): PhotoSavePostModel {
            return PhotoSavePostModel(parcel)
        }

        override fun newArray(size: Int): Array<PhotoSavePostModel?> {
            return arrayOfNulls(size)
        }
    }
}
