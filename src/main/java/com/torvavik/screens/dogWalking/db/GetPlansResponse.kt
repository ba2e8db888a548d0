/*
 * Holds one plan record that kotlinx.serialization can decode, with defaults filling any absent
 * field, and that can travel between Android components as a Parcelable. writeToParcel flattens
 * every field into the parcel in declaration order, and the secondary constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GetPlansResponse (
    val billingCycle: String = "",
    val category: String = "",
    val code: String = "",
    val createdAt: Long = 0,
    val daysInBillingCycle : Int = 0,
    val daysOfWeek: List<Boolean> = emptyList(),
    val description: String = "",
    val discountedPrice: Int = 0,
    val id: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val price: Int = 0,
    val razorPayPlanId: String = "",
    val separatePetsCount: Int = 0,
    val walksPerDay: Int = 0
) :Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because a parcel holds no field names and
     * any mismatch shifts values into the wrong properties. Each !! throws if a string slot holds
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt().let { count ->
            ArrayList<Boolean>(count).apply {
                // The count read just before says how many flags follow. For example, a stored 2,
                // 1, 0 becomes [true, false].
                repeat(count) {
                    add(parcel.readInt() != 0)
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billingCycle)
        parcel.writeString(category)
        parcel.writeString(code)
        parcel.writeLong(createdAt)
        parcel.writeInt(daysInBillingCycle)
        // The size prefix tells the constructor how many flags to read back. An empty list writes
        // only 0.
        parcel.writeInt(daysOfWeek.size)
        daysOfWeek.forEach { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(description)
        parcel.writeInt(discountedPrice)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(razorPayPlanId)
        parcel.writeInt(separatePetsCount)
        parcel.writeInt(walksPerDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GetPlansResponse> {
        override fun createFromParcel(parcel: Parcel): GetPlansResponse {
            return GetPlansResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetPlansResponse?> {
            return arrayOfNulls(size)
        }
    }
}
