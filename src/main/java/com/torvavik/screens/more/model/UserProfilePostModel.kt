/*
 * Holds user profile fields for JSON, with Gson names fixing each key, and passes them between
 * Android components through a hand-written Parcel format. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order. Each CountryModel field is
 * preceded by an int flag, 0 for null and 1 for present, so a read consumes nested model data only
 * when it was written.
 */
package com.torvavik.screens.more.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.CountryModel
import com.google.gson.annotations.SerializedName

@Keep
data class UserProfilePostModel(
	@SerializedName("address") val address: String?,
	@SerializedName("city") val city: CountryModel?,
	@SerializedName("country") val country: CountryModel?,
	@SerializedName("email") val email: String?,
	@SerializedName("firstName") val firstName: String?,
	@SerializedName("personType") val personType: String?,
	@SerializedName("phoneNumber") val phoneNumber: String?,
	@SerializedName("photoBytes") val photoBytes: String?,
	@SerializedName("photoFormat") val photoFormat: String?,
	@SerializedName("pin") val pin: String?,
	@SerializedName("state") val state: CountryModel?,
	@SerializedName("bio") var bio: String="Fresh Splooter",
	@SerializedName("website") var website: String=""
	) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(address)
		if (city == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested model writes its fields straight after the flag, with no length marker,
			// so the next string starts right where it ends.
			city.writeToParcel(parcel, flags)
		}
		if (country == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			country.writeToParcel(parcel, flags)
		}
		parcel.writeString(email)
		parcel.writeString(firstName)
		parcel.writeString(personType)
		parcel.writeString(phoneNumber)
		parcel.writeString(photoBytes)
		parcel.writeString(photoFormat)
		parcel.writeString(pin)
		if (state == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			state.writeToParcel(parcel, flags)
		}
		// bio and website are non-null, so createFromParcel reads them with !!. A parcel holding
		// null here throws on read.
		parcel.writeString(bio)
		parcel.writeString(website)
	}

	/**
	 * Returning 0 reports that no file descriptors are among the parceled contents.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UserProfilePostModel> {
		override fun createFromParcel(parcel: Parcel): UserProfilePostModel {
			return UserProfilePostModel(
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else CountryModel.CREATOR.createFromParcel(parcel) },
				parcel.readInt().let { if (it == 0) null else CountryModel.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else CountryModel.CREATOR.createFromParcel(parcel) },
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		/**
		 * Returns a null-filled array of the requested size.
		 */
		override fun newArray(size: Int): Array<UserProfilePostModel?> {
			return arrayOfNulls(size)
		}
	}


}
