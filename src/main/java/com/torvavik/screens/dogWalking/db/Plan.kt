/*
 * Holds one plan's billing, pricing and weekly schedule values as an immutable record. Kotlinx
 * serialization and Android parcels can both carry it. writeToParcel and
 * PlanCreator.createFromParcel must use the same field order and types, so adding a field means
 * changing both.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep
data class Plan(
    val billingCycle: String = "",
    val category: String = "",
    val code: String = "",
    val daysInBillingCycle: Int = 0,
    val daysOfWeek: List<Boolean> = listOf(),
    val description: String = "",
    val discountedPrice: Int = 0,
    val id: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val price: Int = 0,
    val separatePetsCount: Int = 0,
    val walksPerDay: Int = 0,
    val slotDuration: Long = 0,
    val productId: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Strings, ints and the long are written in declaration order, with the day list in the
     * middle.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(billingCycle)
        out.writeString(category)
        out.writeString(code)
        out.writeInt(daysInBillingCycle)
        // Days are written as a count followed by one int (1 or 0) per day
        out.writeInt(daysOfWeek.size)
        // For example, [true, false] is written as 2, 1, 0, while an empty list writes only 0.
        for (day in daysOfWeek) {
            out.writeInt(if (day) 1 else 0)
        }
        out.writeString(description)
        out.writeInt(discountedPrice)
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeInt(price)
        out.writeInt(separatePetsCount)
        out.writeInt(walksPerDay)
        out.writeLong(slotDuration)
        out.writeString(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = PlanCreator()
    }

    class PlanCreator: Parcelable.Creator<Plan> {
        override fun createFromParcel(`in`: Parcel): Plan {
            // Reads mirror writeToParcel's order exactly, and the !! cannot fail on parcels from
            // writeToParcel because it writes only non-null strings.
            return Plan(
                billingCycle = `in`.readString()!!,
                category = `in`.readString()!!,
                code = `in`.readString()!!,
                daysInBillingCycle = `in`.readInt(),
                daysOfWeek = List(`in`.readInt()) { `in`.readInt() != 0 },
                description = `in`.readString()!!,
                discountedPrice = `in`.readInt(),
                id = `in`.readString()!!,
                imageUrl = `in`.readString()!!,
                name = `in`.readString()!!,
                price = `in`.readInt(),
                separatePetsCount = `in`.readInt(),
                walksPerDay = `in`.readInt(),
                slotDuration = `in`.readLong(),
                productId = `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
