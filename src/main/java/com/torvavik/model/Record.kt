/*
 * Holds one medical record, read by Gson from JSON keys that match its property names, and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same fixed order. CREATOR is what Android calls to rebuild single
 * instances and arrays.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Record(
    @SerializedName(value = "dateCreated")
    val dateCreated: Long?,
    @SerializedName(value = "dateOfRecord")
    val dateOfRecord: String?,
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "imageUrl")
    val imageUrl: String?,
    @SerializedName(value = "medicalRecordType")
    val medicalRecordType: MedicalRecordType?,
    @SerializedName(value = "petProfile")
    val petProfile: PetProfile?,
    @SerializedName(value = "text")
    val text: String?
) : Parcelable {
    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MedicalRecordType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PetProfile.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    /**
     * Fields are written in exactly the order the Parcel constructor reads them, and changing the
     * order on either side shifts every later read. For id = 7 the parcel gets 1 then 7, while id
     * = null writes only 0 and the reader skips the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dateCreated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateCreated)
        }
        // Strings need no flag, because writeString accepts null and readString gives it back as
        // null.
        parcel.writeString(dateOfRecord)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imageUrl)
        if (medicalRecordType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, so its CREATOR must read back
            // exactly what was written here for the later reads to line up.
            medicalRecordType.writeToParcel(parcel, flags)
        }
        if (petProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            petProfile.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            return Record(parcel)
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}
