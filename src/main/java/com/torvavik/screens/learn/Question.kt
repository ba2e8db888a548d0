/*
 * Holds one quiz question's text, choices, media and priority, and can be serialized and
 * parcelled. In the parcel, the text comes first. Each list follows as a 0 for null, or as a 1,
 * its size and each element. A flagged priority comes last. The constructor reads these back in
 * the same order and hands elements to Choice.CREATOR and Media.CREATOR.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Question(
	val text: String? = null,
	val choices: List<Choice>? = emptyList(),
	val media: List<Media>? = emptyList(),
	val priority: Int? = 0
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<Choice>(size)
			for (i in 0 until size) {
				list.add(Choice.CREATOR.createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<Media>(size)
			for (i in 0 until size) {
				list.add(Media.CREATOR.createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() != 0) parcel.readInt() else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(text)
		if (choices == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(choices.size)
			for (choice in choices) {
				// Elements are written back to back into the same parcel, so Choice.CREATOR must
				// read back exactly what this writes.
				choice.writeToParcel(parcel, flags)
			}
		}
		if (media == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(media.size)
			for (item in media) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (priority == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(priority)
		}
	}

	override fun describeContents() = 0

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR = object : Parcelable.Creator<Question> {
			override fun createFromParcel(parcel: Parcel): Question {
				return Question(parcel)
			}

			override fun newArray(size: Int): Array<Question?> {
				return arrayOfNulls(size)
			}
		}
	}
}
