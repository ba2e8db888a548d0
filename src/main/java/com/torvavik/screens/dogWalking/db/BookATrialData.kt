/*
 * Holds a trial booking request, with Gson field names, and passes it between Android components
 * through a hand-written Parcelable. writeToParcel writes the fields in constructor order, handing
 * seedSession to its own writer. The creator reads them back in that same order, so reordering
 * either side misaligns every later field.
 */
package com.torvavik.screens.dogWalking.db

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.dogWalking.schedulewalk.ScheduleTrialResponse
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BookATrialData(
    @b_2("amount")
    var amount: Int = 0,
    @b_2("source")
    var source: String = "APP",
    @b_2("creatorType")
    var creatorType: String = "",
    @b_2("seedSession")
    var seedSession: ScheduleTrialResponse = ScheduleTrialResponse(),
    @b_2("trial")
    var trial: Boolean = false
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, p1: Int) {
		out.writeInt(amount)
		out.writeString(source)
		out.writeString(creatorType)
		seedSession.writeToParcel(out, p1)
		// trial is stored as an int, 1 or 0, and the creator turns any nonzero value back into
		// true.
		if (trial) out.writeInt(1) else out.writeInt(0)
	}

	class BookATrialDataCreator : Parcelable.Creator<BookATrialData> {
		override fun createFromParcel(parcel: Parcel): BookATrialData {
			return BookATrialData(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcelableCreator<ScheduleTrialResponse>().createFromParcel(parcel),
				parcel.readInt() != 0
			)

		}

		override fun newArray(p0: Int): Array<BookATrialData?> {
			return arrayOfNulls(p0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BookATrialData> = BookATrialDataCreator()
	}
}
