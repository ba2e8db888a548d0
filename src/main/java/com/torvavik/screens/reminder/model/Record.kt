/*
 * Gson and Parcelable model of one reminder record with its optional medical record type, pet
 * profile and reminder type. writeToParcel and the secondary constructor walk the eleven fields in
 * the same order. Nullable values sit behind a 0/1 presence int, and nested objects are written by
 * their own writeToParcel and rebuilt through their creators. completed and recordTime are the
 * only mutable fields. recordTime has no SerializedName, so Gson matches it by its property name.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.MedicalRecordType
import com.torvavik.model.PetProfileModel

@Keep
data class Record(
    @SerializedName("completed")
    var completed: Boolean?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("medicalRecordType")
    val medicalRecordType: MedicalRecordType?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("petProfile")
    val petProfile: PetProfileModel?,
    @SerializedName("reminderCategory")
    val reminderCategory: String?,
    @SerializedName("reminderType")
    val reminderType: ReminderType?,
    @SerializedName("time")
    val time: Long?,
    var recordTime:Long
): Parcelable
{
    // Reads fields back in writeToParcel order. The Boolean takes two ints, a presence flag and
    // then 1 for true or 0 for false, so a written true arrives as flag 1, value 1. ReminderType
    // is obtained through parcelableCreator from kotlinx.parcelize instead of a named CREATOR.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else MedicalRecordType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PetProfileModel.CREATOR.createFromParcel(parcel),
        parcel.readString(), if (parcel.readInt() == 0) null else parcelableCreator<ReminderType>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong()
    ) {
        
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Copied to a local because completed is a var, and Kotlin cannot smart-cast a mutable
        // property to non-null after a null check.
        val completed = this.completed
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.id)
        }
        if (this.medicalRecordType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.medicalRecordType.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.name)
        parcel.writeString(this.notes)
        parcel.writeString(this.period)
        if (this.petProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.petProfile.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.reminderCategory)
        if (this.reminderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.reminderType.writeToParcel(parcel, flags)
        }
        if (this.time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.time)
        }
        // recordTime is a non-null Long, so it is written without a flag and read last with a
        // plain readLong.
        parcel.writeLong(this.recordTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Same field-by-field format that the data class would generate.
    override fun toString(): String {
        return "Record(completed=$completed, id=$id, medicalRecordType=$medicalRecordType, name=$name, notes=$notes, period=$period, petProfile=$petProfile, reminderCategory=$reminderCategory, reminderType=$reminderType, time=$time, recordTime=$recordTime)"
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
