package app.chat.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.chat.Attachment")
data class Attachment(
		val url: String,
		val type: String? = "png",
		val fileName: String? = "ExampleMedia"
	) : Parcelable {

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
		val CREATOR: Parcelable.Creator<Attachment> = object : Parcelable.Creator<Attachment> {
			// Reads fields in the same order writeToParcel writes them. A null url makes the !!
			// throw.
			override fun createFromParcel(parcel: Parcel): Attachment {
				return Attachment(
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Attachment?> {
				return arrayOfNulls(size)
			}
		}
	}
}
