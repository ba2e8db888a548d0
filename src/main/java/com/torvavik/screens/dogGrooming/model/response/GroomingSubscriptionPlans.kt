/*
 * Holds one grooming subscription plan record, with each property mapped to a JSON key through its
 * serialized name and given a default for when that key is absent. The class also moves between
 * Android components as a Parcelable. Writing and reading share one fixed field order:
 * writeToParcel emits the values and CREATOR.createFromParcel consumes them in the same sequence.
 * The nested seed session, optional cancellation request and session sit inline in that stream.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.screens.dogWalking.db.CancellationRequest
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GroomingSubscriptionPlans(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("createdAt")
    val createdAt: Long = 0L,
    @SerializedName("updatedAt")
    val updatedAt: Long = 0L,
    @SerializedName("creatorType")
    val creatorType: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("createdBy")
    val createdBy: String = "",
    @SerializedName("userProductCreditId")
    val userProductCreditId: String = "",
    @SerializedName("trial")
    val trial: Boolean = false,
    @SerializedName("isDismiss")
    val isDismiss: Boolean = false,
    @SerializedName("seedSession")
    val seedSession: GroomingSeedSession = GroomingSeedSession(),
    @SerializedName("cancellationRequest")
    val cancellationRequest: CancellationRequest? = null,
    @SerializedName("session")
    val session: GroomingSubSession = GroomingSubSession()
) : Parcelable {

    /**
     * Field order here must match the constructor-argument order in createFromParcel exactly. A
     * new field has to go into both at the same position, or every later read will be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(source)
        parcel.writeString(type)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        parcel.writeString(creatorType)
        parcel.writeString(userId)
        parcel.writeString(createdBy)
        parcel.writeString(userProductCreditId)
        // Booleans travel as ints, and the reader treats any nonzero value as true, so true
        // becomes 1 and comes back as true.
        parcel.writeInt(if (trial) 1 else 0)
        parcel.writeInt(if (isDismiss) 1 else 0)
        seedSession.writeToParcel(parcel, flags)

        // A presence marker precedes the optional request. A null value writes only 0, while a
        // non-null one writes 1 followed by the request's own fields.
        if (cancellationRequest == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cancellationRequest.writeToParcel(parcel, flags)
        }
        session.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable machinery looks
         * for the creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroomingSubscriptionPlans> {
            override fun createFromParcel(parcel: Parcel): GroomingSubscriptionPlans {
                // Each !! relies on the matching writeString having received one of the non-null
                // String properties. The cancellation marker is read before the request, so a 0
                // yields null without consuming further data.
                return GroomingSubscriptionPlans(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    GroomingSeedSession.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                        .let { if (it == 0) null else CancellationRequest.CREATOR.createFromParcel(parcel) },
                    parcelableCreator<GroomingSubSession>().createFromParcel(parcel))
            }

            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<GroomingSubscriptionPlans?> {
                return arrayOfNulls(size)
            }
        }
    }
}
