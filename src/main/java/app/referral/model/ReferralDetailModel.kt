/*
 * Describes one referral record, mapping JSON keys through Gson annotations, supporting
 * kotlinx.serialization, and packing itself into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel walk the same fields in the same order, and the nested
 * ReferredToDetails is written and read inline at the end of that sequence, so any field added or
 * reordered must change both sides together.
 */
package app.referral.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string is the class's serial name for kotlinx.serialization; the Gson
 * SerializedName keys keep the "Benifit" spelling of the JSON while the properties use "Benefit".
 */
@Serializable
@SerialName("com.torvavik.screens.onboarding.model.ReferralDetailModel")
data class ReferralDetailModel(

    @SerializedName("_id")
    val _id: String = "",

    @SerializedName("referredTo")
    val referredTo: String = "",

    @SerializedName("referredToType")
    val referredToType: String = "",

    @SerializedName("referredToBenifitGiven")
    val referredToBenefitGiven: Boolean = false,

    @SerializedName("referredToWalkBenifitGiven")
    val referredToWalkBenefitGiven: Boolean = false,

    @SerializedName("referredBy")
    val referredBy: String = "",

    @SerializedName("referredByType")
    val referredByType: String = "",

    @SerializedName("referredByTrialBenifitGiven")
    val referredByTrialBenefitGiven: Boolean = false,

    @SerializedName("referredBySubBenifitGiven")
    val referredBySubBenefitGiven: Boolean = false,

    @SerializedName("referredByOrderBenifitGiven")
    val referredByOrderBenefitGiven: Boolean = false,

    @SerializedName("referredByWalkBenifitGiven")
    val referredByWalkBenefitGiven: Boolean = false,

    @SerializedName("numberOfWalks")
    val numberOfWalks: Int = 0,

    @SerializedName("createdAt")
    val createdAt: Long = 0,

    @SerializedName("updatedAt")
    val updatedAt: Long = 0,

    @SerializedName("referredToDetails")
    val referredToDetails: ReferredToDetails = ReferredToDetails()

) : Parcelable {
    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(_id)
            writeString(referredTo)
            writeString(referredToType)
            // Booleans go in as 1 or 0 and come back as true for any nonzero int.
            writeInt(if (referredToBenefitGiven) 1 else 0)
            writeInt(if (referredToWalkBenefitGiven) 1 else 0)
            writeString(referredBy)
            writeString(referredByType)
            writeInt(if (referredByTrialBenefitGiven) 1 else 0)
            writeInt(if (referredBySubBenefitGiven) 1 else 0)
            writeInt(if (referredByOrderBenefitGiven) 1 else 0)
            writeInt(if (referredByWalkBenefitGiven) 1 else 0)
            writeInt(numberOfWalks)
            writeLong(createdAt)
            writeLong(updatedAt)
        }
        // Written with the nested type's own writeToParcel instead of writeParcelable, so no class
        // name precedes its fields; createFromParcel must call ReferredToDetails.CREATOR directly
        // at this same point.
        referredToDetails.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralDetailModel> {
            override fun createFromParcel(parcel: Parcel): ReferralDetailModel {
                // Reads must mirror writeToParcel exactly; the !! calls hold because every string
                // was written from a non-null property.
                return ReferralDetailModel(
                    _id = parcel.readString()!!,
                    referredTo = parcel.readString()!!,
                    referredToType = parcel.readString()!!,
                    referredToBenefitGiven = parcel.readInt() != 0,
                    referredToWalkBenefitGiven = parcel.readInt() != 0,
                    referredBy = parcel.readString()!!,
                    referredByType = parcel.readString()!!,
                    referredByTrialBenefitGiven = parcel.readInt() != 0,
                    referredBySubBenefitGiven = parcel.readInt() != 0,
                    referredByOrderBenefitGiven = parcel.readInt() != 0,
                    referredByWalkBenefitGiven = parcel.readInt() != 0,
                    numberOfWalks = parcel.readInt(),
                    createdAt = parcel.readLong(),
                    updatedAt = parcel.readLong(),
                    referredToDetails = ReferredToDetails.CREATOR.createFromParcel(parcel)
                )
            }

            // Used by Parcel when reading typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<ReferralDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
