/*
 * Models the result of creating a subscription and flattens it into a Parcel field by field, in
 * constructor order. The creator reads the fields back in the same order. The nested seedSession
 * and walk are written and read through their own Parcelable implementations. The creator reads
 * each string with a non-null assertion, so a null string in the parcel throws there.
 */
package com.torvavik.screens.dogWalking.db

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

@Keep
data class CreateSubResponse(
	val amount: Int = 0,
	val createdAt: Long = 0L,
	val createdBy: String = "",
	val creatorType: String = "",
	val id: String = "",
	val planCode: String = "",
	val razorPaySubscriptionId: String = "",
	val status: String = "",
	val seedSession: SeedSession = SeedSession(),
	val trial: Boolean = false,
	val userId: String = "",
	val walk: ScheduledWalksResponse? = null
)
	: Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, p1: Int) {
		out.writeInt(amount)
		out.writeLong(createdAt)
		out.writeString(createdBy)
		out.writeString(creatorType)
		out.writeString(id)
		out.writeString(planCode)
		out.writeString(razorPaySubscriptionId)
		out.writeString(status)
		seedSession.writeToParcel(out, p1)
		// The flag is written as 1 or 0, and the creator treats any nonzero value as true.
		if (trial) out.writeInt(1) else out.writeInt(0)
		out.writeString(userId)
		// walk is nullable, so a marker int comes before it. The creator reads this marker first.
		// On 0 it returns null and reads nothing more, and on 1 it goes on to read the nested
		// walk.
		if (walk == null) {
			out.writeInt(0)
		}else{
			out.writeInt(1)
			walk.writeToParcel(out, p1)
		}
	}

	class CreateSubResponseCreator : Parcelable.Creator<CreateSubResponse> {
		override fun createFromParcel(parcel: Parcel): CreateSubResponse {
			return CreateSubResponse(
				parcel.readInt(),
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcelableCreator<SeedSession>().createFromParcel(parcel),
				parcel.readInt() != 0,
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				}else{
					parcelableCreator<ScheduledWalksResponse>().createFromParcel(parcel)
				}
			)

		}

		override fun newArray(p0: Int): Array<CreateSubResponse?> {
			return arrayOfNulls(p0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CreateSubResponse> = CreateSubResponseCreator()
	}
}
