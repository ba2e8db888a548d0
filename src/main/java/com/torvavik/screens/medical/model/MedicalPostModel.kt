/*
 * Holds the fields of a medical record to post for a pet, with the image held as strings, and is
 * sent through Gson keys or passed as a Parcelable. Every field defaults to null, so callers set
 * only what they have. writeToParcel and PostParcelCreator must keep the same field order for the
 * round trip to line up.
 */
package com.torvavik.screens.medical.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep protects the class and field names that Gson and the Parcelable CREATOR lookup reach by
 * reflection.
 */
@Keep
data class MedicalPostModel(
    @b_2("imageBytes")
    val imageBytes: String? = null,
    @b_2("imageFormat")
    val imageFormat: String? = null,
    @b_2("imageName")
    val imageName: String? = null,
    @b_2("medicalRecordTypeId")
    val medicalRecordTypeId: Long? = null,
    @b_2("petId")
    val petId: Long? = null,
    @b_2("text")
    val text: String? = null,
    @b_2("dateOfRecord")
    val dateOfRecord: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageBytes)
        parcel.writeString(imageFormat)
        parcel.writeString(imageName)
        // For example, a type id of 7 is written as 1 then 7, while null is written as a single 0.
        if (medicalRecordTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(medicalRecordTypeId)
        }
        if (petId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(petId)
        }
        parcel.writeString(text)
        parcel.writeString(dateOfRecord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalPostModel> = PostParcelCreator()
    }

    class PostParcelCreator : Parcelable.Creator<MedicalPostModel> {
        override fun createFromParcel(parcel: Parcel): MedicalPostModel {
            // The reads mirror writeToParcel: three strings, two flagged longs, then two strings.
            return MedicalPostModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedicalPostModel?> {
            return arrayOfNulls(size)
        }
    }
}
