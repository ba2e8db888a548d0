/*
 * Holds one learning category (title, description, priority, optional media, user progress, its
 * courses and an id) and carries it through Android Parcels as well as kotlinx serialization. A
 * Parcel stores values without field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Each nested media item and course is written inline
 * into the same Parcel and read back from it in sequence.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnCategoriesModel(
    var title: String? = null,
    var description: String? = null,
    var priority: Int? = null,
    var media: ArrayList<LearnCoursesMediaModel>? = null,
    var userProgress: Int? = null,
    var courses: ArrayList<LearnCoursesModel> = arrayListOf(),
    var id: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written behind a 0/1 presence flag; lists are written as size followed by their items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Copied into a local val so the mutable property can be smart-cast to Int. For example, a
        // priority of 3 writes 1 then 3, while null writes only 0.
        val priority = priority
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        val media = media
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, flags)
            }
        }
        val userProgress = userProgress
        if (userProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userProgress)
        }
        // courses can never be null, so it gets no presence flag, only its size followed by each
        // course; the reader likewise reads no flag here.
        parcel.writeInt(courses.size)
        for (course in courses) {
            course.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnCategoriesModel> = object : Parcelable.Creator<LearnCategoriesModel> {
            override fun createFromParcel(parcel: Parcel): LearnCategoriesModel {
                val title = parcel.readString()
                val description = parcel.readString()
                // The value is read only after a flag of 1, matching the write order. Reading a
                // value after a 0 flag would shift every later field and misread the rest of the
                // Parcel.
                val priority = if (parcel.readInt() == 0) null else parcel.readInt()
                val media = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<LearnCoursesMediaModel>(size)
                    // Relies on the media item's CREATOR consuming exactly what its writeToParcel
                    // wrote, so the next item starts at the right position.
                    repeat(size) { list.add(LearnCoursesMediaModel.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val userProgress = if (parcel.readInt() == 0) null else parcel.readInt()
                val coursesSize = parcel.readInt()
                val courses = ArrayList<LearnCoursesModel>(coursesSize)
                repeat(coursesSize) { courses.add(parcelableCreator<LearnCoursesModel>().createFromParcel(parcel)) }
                // id is read last because it was written last.
                val id = parcel.readString()
                return LearnCategoriesModel(
                    title,
                    description,
                    priority,
                    media,
                    userProgress,
                    courses,
                    id
                )
            }

            // Arrays are created with every entry null; the framework fills them afterwards.
            override fun newArray(size: Int): Array<LearnCategoriesModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
