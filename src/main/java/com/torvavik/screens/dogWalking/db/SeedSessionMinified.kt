/*
 * Holds a session's plan, subscription, pets and schedule as a serializable data class, and
 * flattens it into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * handle fields in the same order, since the parcel carries no field names.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SeedSessionMinified(
    val planCode: String = "",

    val status: String = "",

    val subscriptionId: String = "",

    val trial: Boolean = true,

    val userProductCreditId: String = "",

    val pets: List<PetDetails> = emptyList(),

    val walkTogether: Boolean = true,

    val schedule: List<Long> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeedSessionMinified> = object : Parcelable.Creator<SeedSessionMinified> {
            // Reads values back in exactly the order writeToParcel wrote them; a null string from
            // the parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel): SeedSessionMinified {
                return SeedSessionMinified(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    ArrayList<PetDetails>().apply {
                        // Each list starts with its count; for example, two pets arrive as 2
                        // followed by two PetDetails records.
                        val size = parcel.readInt()
                        repeat(size) { add(PetDetails.CREATOR.createFromParcel(parcel)) }
                    },
                    parcel.readInt() != 0,
                    ArrayList<Long>().apply {
                        val size = parcel.readInt()
                        repeat(size) { add(parcel.readLong()) }
                    }
                )
            }

            override fun newArray(size: Int): Array<SeedSessionMinified?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(planCode)
        out.writeString(status)
        out.writeString(subscriptionId)
        // Booleans travel as 1 or 0, and the reader takes any nonzero int as true.
        out.writeInt(if (trial) 1 else 0)
        out.writeString(userProductCreditId)
        out.writeInt(pets.size)
        for (pet in pets) {
            // Each pet writes its fields inline, so PetDetails.CREATOR must read that same layout
            // back.
            pet.writeToParcel(out, flags)
        }
        out.writeInt(if (walkTogether) 1 else 0)
        out.writeInt(schedule.size)
        for (s in schedule) {
            out.writeLong(s)
        }
    }
}
