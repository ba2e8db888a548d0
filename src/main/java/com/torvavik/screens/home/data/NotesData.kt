package com.torvavik.screens.home.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotesData(
    val content: String = "",
    val createdAt: Long = 0L,
    val createdBy: String = "",
    val id: String = "",
    val petId: String = "",
    val updatedAt: Long = 0L
):Parcelable{

    /** The title typed in the editor; the server keeps no title. */
    var title: String? = null

    /** The image attached in the editor, stored after the text when the note is saved. */
    var attachmentImage: String? = null

    /**
     * Write order must match the read order in createFromParcel, since Parcel fields are
     * positional and any mismatch shifts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeLong(createdAt)
        parcel.writeString(createdBy)
        parcel.writeString(id)
        parcel.writeString(petId)
        parcel.writeLong(updatedAt)
        parcel.writeString(title)
        parcel.writeString(attachmentImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotesData> = object : Parcelable.Creator<NotesData> {
            // The non-null assertions hold because writeToParcel writes the constructor
            // strings non-null; title and attachment image may be null.
            override fun createFromParcel(parcel: Parcel): NotesData {
                return NotesData(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()).apply {
                    title = parcel.readString()
                    attachmentImage = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<NotesData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
