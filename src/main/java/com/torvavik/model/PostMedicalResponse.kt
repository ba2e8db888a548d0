/*
 * Holds the server's reply for one medical record, mapped from JSON by Gson, and makes it a
 * Parcelable. writeToParcel puts each nullable number or nested object behind an int presence
 * flag, while strings go through writeString directly. The Parcel constructor reads the fields
 * back in the same order. Unlike the profile model, no field has a default, so every argument must
 * be given.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostMedicalResponse(
    @SerializedName("dateCreated")
    val dateCreated: Long?,
    @SerializedName("dateOfRecord")
    val dateOfRecord: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("medicalRecordType")
    val medicalRecordType: MedicalRecordType?,
    @SerializedName("petProfile")
    val petProfile: PetProfile?,
    @SerializedName("text")
    val text: String?
) : Parcelable {
    /**
     * Each read follows the same order as writeToParcel. For example, an id of 42 is read as flag
     * 1 then int 42, while a null id is read as a single 0 with no value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {   if ( it == 0) null else  parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let {  if( it == 0) null else  parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let {new -> if ( new == 0) null else  MedicalRecordType.createFromParcel(parcel) },
        parcel.readInt().let {new ->  if (new == 0) null else  PetProfile.createFromParcel(parcel) },
        parcel.readString()
    )

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dateCreated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The timestamp is written as a long to match readLong in the constructor. Writing it
            // as an int would put fewer bytes here and misalign every later read.
            parcel.writeLong(dateCreated)
        }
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
            medicalRecordType.writeToParcel(parcel, flags)
        }
        if (petProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            petProfile.writeToParcel(parcel, flags)
        }
        // The text is written last and is the final read in the constructor.
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostMedicalResponse> {
        override fun createFromParcel(parcel: Parcel): PostMedicalResponse {
            return PostMedicalResponse(parcel)
        }

        override fun newArray(size: Int): Array<PostMedicalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
