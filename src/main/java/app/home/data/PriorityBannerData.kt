/*
 * Top-level priority banner payload: a list of line items, a dismiss flag, type, id, an end value
 * and a plan, for Gson, kotlinx serialization and Parcel. Nested objects are parcelled inline by
 * calling their own writeToParcel and CREATOR.createFromParcel, so no class name is written and
 * reads must use the matching CREATOR. Field order on both sides is lineItems, isDismiss, type,
 * id, end, plan, each nullable non-string preceded by an int flag.
 */
package app.home.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PriorityBannerData(
    @SerializedName("lineItems")
    val lineItems: List<LineItemsPriorityBanner>? = listOf(),
    @SerializedName("isDismiss")
    val isDismiss: Boolean? = false,
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("end")
    val end: Long? = 0L,
    @SerializedName("plan")
    val plan: PlanPriorityBanner? = PlanPriorityBanner()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (lineItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many records to read; two
            // items give flag 1, size 2, then each item's fields.
            parcel.writeInt(lineItems.size)
            for (item in lineItems) {
                // Items carry no null marker of their own, since list elements are non-null by
                // type.
                item.writeToParcel(parcel, flags)
            }
        }
        if (isDismiss == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null false takes two ints, 1 then 0.
            parcel.writeInt(if (isDismiss) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeString(id)
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end)
        }
        if (plan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plan.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriorityBannerData> = object : Parcelable.Creator<PriorityBannerData> {
            override fun createFromParcel(parcel: Parcel): PriorityBannerData {
                val lineItems: ArrayList<LineItemsPriorityBanner>?
                if (parcel.readInt() == 0) {
                    lineItems = null
                } else {
                    val size = parcel.readInt()
                    // The list is sized to the count read; a count of 0 gives an empty list, not
                    // null.
                    lineItems = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        lineItems.add(LineItemsPriorityBanner.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                // Any non-zero value after the flag reads as true.
                val isDismiss = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val type = parcel.readString()
                val id = parcel.readString()
                val end = if (parcel.readInt() == 0) null else parcel.readLong()
                // The test is written as != 0 here, but like the others a non-zero flag means a
                // plan follows.
                val plan = if (parcel.readInt() != 0) PlanPriorityBanner.CREATOR.createFromParcel(parcel) else null
                // Nulls are passed explicitly, so they do not become the declared defaults such as
                // an empty list or a fresh PlanPriorityBanner.
                return PriorityBannerData(lineItems, isDismiss, type, id, end, plan)
            }

            override fun newArray(size: Int): Array<PriorityBannerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
