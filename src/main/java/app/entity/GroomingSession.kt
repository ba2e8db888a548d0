/*
 * Holds one scheduled grooming session: a timestamp, the pets involved, a session count and a
 * subscription id. Gson and kotlinx.serialization can both serialize it, and it also implements
 * Parcelable by hand. writeToParcel writes the fields in a fixed order, and the private creator
 * reads them back in that same order, so any field change must be made on both sides together.
 */
package app.entity

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.NewPetModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.room.entity.GroomingSession")
data class GroomingSession(
    /*
    * Date and time of the session
    * */
    @SerializedName("scheduledAt")
    val scheduledAt: Long = 0L,

    @SerializedName("pets")
    val pets: ArrayList<NewPetModel> = ArrayList(),

    @SerializedName("numberOfSessions")
    val numberOfSessions: Int = 0,

    @SerializedName("subscriptionId")
    val subscriptionId: String = "",

    ) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroomingSession> =
            GroomingSessionCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(scheduledAt)
        // Pets are written as a count followed by each pet's own parcel data
        parcel.writeInt(pets.size)
        // Each pet writes its own data, so NewPetModel's creator must read exactly what its
        // writeToParcel writes, or every later field shifts.
        for (pet in pets) {
            pet.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numberOfSessions)
        parcel.writeString(subscriptionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class GroomingSessionCreator : Parcelable.Creator<GroomingSession> {
        override fun createFromParcel(parcel: Parcel): GroomingSession {
            val scheduledAt = parcel.readLong()
            val petCount = parcel.readInt()
            val pets = ArrayList<NewPetModel>(petCount)
            var index = 0
            // The loop reads exactly petCount pets; a count of 0 yields an empty list and reads
            // nothing more.
            while (index != petCount) {
                pets.add(parcelableCreator<NewPetModel>().createFromParcel(parcel))
                index++
            }
            val numberOfSessions = parcel.readInt()
            // writeToParcel always writes the non-null subscriptionId, so this read is expected to
            // return a string; a null here would throw NullPointerException.
            val subscriptionId = parcel.readString()!!

            return GroomingSession(
                scheduledAt,
                pets,
                numberOfSessions,
                subscriptionId
            )
        }

        override fun newArray(size: Int): Array<GroomingSession?> {
            return arrayOfNulls(size)
        }

    }
}
