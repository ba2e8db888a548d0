/*
 * Carries a walking-plan subscription record between Android components as a Parcelable, and also
 * marks it for kotlinx serialization. The companion CREATOR rebuilds an instance by reading fields
 * in exactly the order that writeToParcel writes them. Nested models are written by their own
 * writeToParcel and read back through their creators. Any change to one side must be mirrored on
 * the other.
 */
package com.torvavik.screens.dogWalking.db

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.user.NewUserModel
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so serialized input without a field takes these values;
 * walkMetrics defaults to a fresh WalkMetricsModel rather than null.
 */
@Serializable
@Keep
data class NewTrialsNPlans(
    val amount: Int =0,
    val plan: Plan = Plan(),
    val razorPaySubscriptionId: String = "",
    val id: String = "",
    val start: Long = 0,
    val subscription: NewPlansSubs = NewPlansSubs(),
    val cancellationRequest: CancellationRequest? = null,
    val status: String = "",
    val end: Long? = null,
    val type: String? = "REGULAR",
    val createdAt: Long= 0,
    val user: NewUserModel? = null,
    val seedSession: SeedSession? = null,
    val planCode: String? = null,
    val walkMetrics: WalkMetricsModel? = WalkMetricsModel(),
    val updateSeen: Boolean = false,
    val prevEnd: Long? = 0,
    val extension: Extension? = null,
):Parcelable{
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewTrialsNPlans> = object : Parcelable.Creator<NewTrialsNPlans> {
            // Arguments are positional and follow the constructor order, which also matches the
            // write order; one missing or extra read shifts every later value.
            override fun createFromParcel(parcel: Parcel): NewTrialsNPlans {
                return NewTrialsNPlans(
                    parcel.readInt(),
                    Plan.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    NewPlansSubs.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // The presence int has already been consumed by the condition, so the
                        // creator starts at the object's own data.
                        CancellationRequest.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    // parcelableCreator looks up the creator for NewUserModel, which has no
                    // CREATOR referenced directly here.
                    parcelableCreator<NewUserModel>().createFromParcel(parcel)
                },
                    if (parcel.readInt() == 0) null else {
                        parcelableCreator<SeedSession>().createFromParcel(parcel)
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        WalkMetricsModel.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() != 0) {
                        // This uses the same flag test as the others with the branches swapped: a
                        // nonzero flag means an Extension follows.
                        parcelableCreator<Extension>().createFromParcel(parcel)
                    } else {
                        null }
                )
            }
            override fun newArray(size: Int): Array<NewTrialsNPlans?> {
                // The array holds only nulls; the caller fills it.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel carries no file descriptors.
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        // Plan and subscription are non-null and get no presence flag, so the reader always calls
        // their creators.
        plan.writeToParcel(parcel, flags)
        // These strings are never null, which is what the reader's !! relies on.
        parcel.writeString(razorPaySubscriptionId)
        parcel.writeString(id)
        parcel.writeLong(start)
        subscription.writeToParcel(parcel, flags)
        if (cancellationRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancellationRequest.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        // When end is null, a single int 0 is written; when end is 5000, an int 1 and then the
        // long 5000 are written.
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end)
        }
        // The type can be null; writeString accepts null and readString returns it unchanged, so
        // type needs no flag.
        parcel.writeString(type)
        parcel.writeLong(createdAt)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (seedSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seedSession.writeToParcel(parcel, flags)
        }
        parcel.writeString(planCode)
        if (walkMetrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            walkMetrics.writeToParcel(parcel, flags)
        }
        // Writes 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (updateSeen) 1 else 0)
        if (prevEnd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prevEnd)
        }
        // The extension is the last field written, so its read must stay last in createFromParcel.
        if (extension == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extension.writeToParcel(parcel, flags)
        }
    }
}
