/*
 * Models one scheduled grooming session read from JSON through Gson's @b_2 keys, and lets it move
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair
 * that walk the fields in declaration order, and the CREATOR companion routes unparceling into
 * that constructor. If a field is added, removed or reordered, both places must change at the same
 * position, or every later value is read from the wrong offset.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.WalkerFeedback
import com.torvavik.screens.dogWalking.datamodel.UserOnlyDetails

import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.parcelableCreator

@Keep
data class ScheduledGroomingResponse (
    @b_2("otpForSessionEnd")
    val otpForSessionEnd: Int? = 0,
    @b_2("otpForSessionEndUpdateAt")
    val otpForSessionEndUpdateAt: Long = 0,
    @b_2("perSessionAmount")
    val perSessionAmount: Int = 0,
    @b_2("partnerAssignedAt")
    val partnerAssignedAt: Long = 0,
    @b_2("isPartnerUnassigned")
    val isPartnerUnassigned: Boolean = true,
    @b_2("products")
    val products: ArrayList<Products> = arrayListOf(),
    @b_2("createdAt")
    val createdAt: Long = 0,
    @b_2("cancelledAt")
    val cancelledAt: Long = 0,
    @b_2("trial")
    val trial: Boolean = false,
    @b_2("id")
    val id: String = "",
    @b_2("subscriptionId")
    val subscriptionId: String = "",
    @b_2("scheduledAt")
    val scheduledAt: Long = 0,
    @b_2("user")
    val user: UserOnlyDetails = UserOnlyDetails(),
    @b_2("partner")
    val partner: Partner = Partner(),
    @b_2("startTime")
    var startTime: Long = 0,
    @b_2("endTime")
    var endTime: Long = 0,
    @b_2("pets")
    var pets: ArrayList<NewPetModel> = arrayListOf(),
    @b_2("petIds")
    var petIds: ArrayList<String> = arrayListOf(),
    @b_2("status")
    var status: String = "",
    @b_2("feedback")
    var feedback: WalkerFeedback = WalkerFeedback(),
    @b_2("slotDuration")
    var slotDuration: Long = 0L,
    @b_2("sessionRescheduledAt")
    var sessionRescheduledAt: Long? = null,
    @b_2("postSessionImages")
    var postSessionImages: PostSessionImages = PostSessionImages(),
    @b_2("preSessionImages")
    var preSessionImages: PreSessionImages = PreSessionImages()
): Parcelable {
    // Reads values in exactly the order writeToParcel wrote them. A nullable value reads a flag
    // first: 0 gives null and reads nothing more, so otpForSessionEnd written as 1 then 4821 comes
    // back as 4821. A list reads a count, then that many items built by each type's creator,
    // because nested objects are written inline with no class name. The !! on strings relies on
    // writeToParcel writing the non-null id, subscriptionId and status.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<Products>(size).apply { repeat(size) { add(parcelableCreator<Products>().createFromParcel(parcel)) } }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcelableCreator<UserOnlyDetails>().createFromParcel(parcel),
        parcelableCreator<Partner>().createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt().let { size ->
            ArrayList<NewPetModel>(size).apply { repeat(size) { add(parcelableCreator<NewPetModel>().createFromParcel(parcel)) } }
        },
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcelableCreator<WalkerFeedback>().createFromParcel(parcel),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcelableCreator<PostSessionImages>().createFromParcel(parcel),
        parcelableCreator<PreSessionImages>().createFromParcel(parcel)
    ) {
    }

    // Booleans are written as 1 or 0 and read back with != 0. Nested objects write themselves
    // straight into this parcel, so their bytes sit inline between the neighbouring fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val otpForSessionEnd = this.otpForSessionEnd
        if (otpForSessionEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otpForSessionEnd)
        }
        parcel.writeLong(otpForSessionEndUpdateAt)
        parcel.writeInt(perSessionAmount)
        parcel.writeLong(partnerAssignedAt)
        parcel.writeInt(if (isPartnerUnassigned) 1 else 0)
        // The count comes first so the reader knows how many Products to read, and an empty list
        // writes only 0.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdAt)
        parcel.writeLong(cancelledAt)
        parcel.writeInt(if (trial) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(subscriptionId)
        parcel.writeLong(scheduledAt)
        user.writeToParcel(parcel, flags)
        partner.writeToParcel(parcel, flags)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(pets.size)
        for (pet in pets) {
            pet.writeToParcel(parcel, flags)
        }
        // Uses the framework's string-list format, which the constructor reads back with
        // createStringArrayList.
        parcel.writeStringList(petIds)
        parcel.writeString(status)
        feedback.writeToParcel(parcel, flags)
        parcel.writeLong(slotDuration)
        // A null writes only 0, and a value writes 1 and then the Long, matching the reader's flag
        // check.
        val sessionRescheduledAt = this.sessionRescheduledAt
        if (sessionRescheduledAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sessionRescheduledAt)
        }
        postSessionImages.writeToParcel(parcel, flags)
        preSessionImages.writeToParcel(parcel, flags)
    }

    // 0 means no contents need special handling, such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The framework finds this companion as the CREATOR field and calls it to rebuild instances
    // from a parcel or to make typed arrays.
    companion object CREATOR : Parcelable.Creator<ScheduledGroomingResponse> {
        override fun createFromParcel(parcel: Parcel): ScheduledGroomingResponse {
            return ScheduledGroomingResponse(parcel)
        }

        /**
         * Every slot starts as null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<ScheduledGroomingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
