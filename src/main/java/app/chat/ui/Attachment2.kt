/*
 * Holds a chat attachment as a required url plus an optional type and file name. It is
 * serializable under a fixed serial name, and it is parcelable so it can be passed between Android
 * components.
 */
package app.chat.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.chat.Attachment")
data class Attachment2(
		val url: String,
		val type: String? = "png",
		val fileName: String? = "ExampleMedia"
	) : Parcelable {

	/**
	 * Fields are written in the order url, type, fileName. createFromParcel reads them back in the
	 * same order, so both must change together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.url)
		parcel.writeString(this.type)
		parcel.writeString(this.fileName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Attachment2> = object : Parcelable.Creator<Attachment2> {
			override fun createFromParcel(parcel: Parcel): Attachment2 {
				// url is read with !!, so a parcel whose first string is null throws here.
				return Attachment2(
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Attachment2?> {
				return arrayOfNulls(size)
			}
		}
	}
}
