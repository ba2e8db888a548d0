/*
 * Health record for a pet, serializable and parcelable, with a file URL and its creator. The
 * parcel write and read keep one field order: createdAt, fileUrl, id, the nested CreatedBy, then
 * petId.
 */
package com.torvavik.model.health

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.user.CreatedBy
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HealthRecordModel(
    val createdAt: Long = 0,
    val fileUrl: String = "",
    val id: String = "",
    val createdBy: CreatedBy = CreatedBy(),
    val petId: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthRecordModel> = object : Parcelable.Creator<HealthRecordModel> {
            // Reads in the same order writeToParcel wrote; a null string throws at its non-null
            // assertion.
            override fun createFromParcel(parcel: Parcel): HealthRecordModel = HealthRecordModel(
                createdAt = parcel.readLong(),
                fileUrl = parcel.readString()!!,
                id = parcel.readString()!!,
                createdBy = CreatedBy.CREATOR.createFromParcel(parcel),
                petId = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<HealthRecordModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdAt)
        parcel.writeString(fileUrl)
        parcel.writeString(id)
        // CreatedBy writes itself inline, so its CREATOR must read exactly these bytes before
        // petId follows.
        createdBy.writeToParcel(parcel, flags)
        parcel.writeString(petId)
    }

    override fun describeContents(): Int = 0
}
