/*
 * Holds five nullable progress values for a course, with zero or false defaults, so they can be
 * encoded by kotlinx serialization or passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel work as a pair: fields are written and read back in constructor order,
 * so adding, removing or reordering a field means changing both in the same way, and null values
 * survive the round trip.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnCourseProgressModel(
    var courseProgress : Int? = 0,
    var quizScore : Int? = 0,
    var taskTaken : Boolean? = false,
    var completedChapters : Int? = 0,
    var totalNoOfChapters : Int? = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

   // Each nullable field is written as a presence flag (0 or 1) followed by its value.
   override fun writeToParcel(out: Parcel, flags: Int) {
        val courseProgress = this.courseProgress
        if (courseProgress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseProgress)
        }
        val quizScore = this.quizScore
        if (quizScore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quizScore)
        }
        val taskTaken = this.taskTaken
        if (taskTaken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean travels as an int: true is written as 1, 1 and false as 1, 0, while null
            // writes only a single 0.
            out.writeInt(if (taskTaken) 1 else 0)
        }
        val completedChapters = this.completedChapters
        if (completedChapters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(completedChapters)
        }
        val totalNoOfChapters = this.totalNoOfChapters
        if (totalNoOfChapters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalNoOfChapters)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnCourseProgressModel> = object : Parcelable.Creator<LearnCourseProgressModel> {
            override fun createFromParcel(parcel: Parcel) : LearnCourseProgressModel {
                // Constructor arguments are evaluated left to right, so the reads follow the write
                // order; each reads the flag first and reads a value only when the flag is
                // nonzero, so a null field consumes one int and a present one two. Any nonzero int
                // read for the third argument becomes true.
                return LearnCourseProgressModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<LearnCourseProgressModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
