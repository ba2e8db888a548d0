/*
 * Holds one memory entry (id, priority, image URL, title, description, visibility) for
 * kotlinx.serialization and Android Parcel transport; the constructor defaults let it be built or
 * decoded with missing fields.
 */
package com.torvavik.model.home

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MemoryModel(
    val id: String = "",
    val priority: Int = 0,
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val isVisible: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeInt(priority)
            writeString(imageUrl)
            writeString(title)
            writeString(description)
            // Visibility goes out as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isVisible) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemoryModel> {
            // Reads fields in exactly the order writeToParcel wrote them; the !! casts hold
            // because each String field is non-null when written.
            override fun createFromParcel(source: Parcel): MemoryModel =
                MemoryModel(
                    id = source.readString()!!,
                    priority = source.readInt(),
                    imageUrl = source.readString()!!,
                    title = source.readString()!!,
                    description = source.readString()!!,
                    isVisible = source.readInt() != 0
                )

            override fun newArray(size: Int): Array<MemoryModel?> =
                arrayOfNulls(size)
        }
    }
}
