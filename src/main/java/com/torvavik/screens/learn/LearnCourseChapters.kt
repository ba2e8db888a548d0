/*
 * Holds one course chapter and copies it into and out of an Android Parcel by hand. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must be changed together. Nullable Ints and the media list are preceded by a
 * 0/1 presence flag.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LearnCourseChapters(
    var id: String? = "",
    var courseId: String? = "",
    var title: String? = "",
    var description: String? = "",
    var priority: Int? = 0,
    var media: ArrayList<LearnCoursesMediaModel>? = null,
    var blog: String? = "",
    var userProgress: Int? = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LearnCourseChapters> {
            override fun createFromParcel(source: Parcel) = LearnCourseChapters(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                source.readInt().takeIf { it != 0 }?.let {
                    // The presence flag is followed by the element count
                    val size = source.readInt()
                    // Each element is read by LearnCoursesMediaModel's own CREATOR, mirroring the
                    // per-element writeToParcel call on the writing side.
                    ArrayList<LearnCoursesMediaModel>(size).apply { repeat(size) { add(LearnCoursesMediaModel.CREATOR.createFromParcel(source)) } }
                },
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            )

            override fun newArray(size: Int) = arrayOfNulls<LearnCourseChapters?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(courseId)
        writeString(title)
        writeString(description)
        // A null priority writes only 0, while priority 3 writes 1 then 3.
        if (priority == null) writeInt(0) else { writeInt(1); writeInt(priority!!) }
        if (media == null) writeInt(0) else {
            // The count goes before the elements so the reader knows how many to read.
            writeInt(1); writeInt(media!!.size); media!!.forEach { it.writeToParcel(this, flags) }
        }
        writeString(blog)
        if (userProgress == null) writeInt(0) else { writeInt(1); writeInt(userProgress!!) }
    }

}
