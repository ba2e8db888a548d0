/*
 * Carries one user's plan state through an Android Parcel: the active, pending and update lists of
 * NewTrialsNPlans, a trial CreateSubResponse and the latest expired plan. The Parcel constructor
 * and writeToParcel must visit fields in one fixed order: active list, trial, expired plan,
 * pending list, updates. Nested objects are written inline through their own writeToParcel, not
 * writeParcelable, so no class name is stored and the reader must call the matching CREATOR
 * itself.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps shrinking tools from removing or renaming the class, which the serializer relies on.
 */
@Keep
data class LatestPlansModel(
    val activeSubscriptions: ArrayList<NewTrialsNPlans> = arrayListOf(),
    val trial: CreateSubResponse = CreateSubResponse(),
    val latestExpiredSubscription: NewTrialsNPlans = NewTrialsNPlans(),
    val pendingSubscriptions: ArrayList<NewTrialsNPlans> = arrayListOf(),
    val activeUpdates: ArrayList<NewTrialsNPlans> = arrayListOf(),
):Parcelable{
    // Each list is read as its size followed by that many items
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<NewTrialsNPlans>(size).apply {
                repeat(size) { add(NewTrialsNPlans.CREATOR.createFromParcel(parcel)) }
            }
        },
        CreateSubResponse.CREATOR.createFromParcel(parcel),
        NewTrialsNPlans.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<NewTrialsNPlans>(size).apply {
                repeat(size) { add(NewTrialsNPlans.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<NewTrialsNPlans>(size).apply {
                repeat(size) { add(NewTrialsNPlans.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    /**
     * Any change in field order here must be matched in the constructor, or every later field is
     * read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activeSubscriptions.size)
        for (plan in activeSubscriptions) {
            plan.writeToParcel(parcel, flags)
        }
        // Trial and expired plan are non-null, so no presence flag precedes them, unlike the size
        // prefix on lists.
        trial.writeToParcel(parcel, flags)
        latestExpiredSubscription.writeToParcel(parcel, flags)
        parcel.writeInt(pendingSubscriptions.size)
        for (plan in pendingSubscriptions) {
            plan.writeToParcel(parcel, flags)
        }
        parcel.writeInt(activeUpdates.size)
        for (plan in activeUpdates) {
            plan.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<LatestPlansModel> {
        override fun createFromParcel(parcel: Parcel): LatestPlansModel {
            return LatestPlansModel(parcel)
        }

        /**
         * Slots stay null; the caller fills them.
         */
        override fun newArray(size: Int): Array<LatestPlansModel?> {
            return arrayOfNulls(size)
        }
    }
}
