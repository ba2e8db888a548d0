/*
 * Holds discount terms, with defaults for fields missing from JSON, and writes them to and reads
 * them from a Parcel by hand.
 */
package discount.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountDetails(
    @SerializedName("maxDiscountAmount") val maxDiscountAmount: Int = 0,
    @SerializedName("minOrderAmount") val minOrderAmount: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("worth") val worth: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the reads in createFromParcel; swapping two writeInt calls
     * would silently mix up the amounts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxDiscountAmount)
        dest.writeInt(minOrderAmount)
        dest.writeString(type)
        dest.writeInt(worth)
    }

    companion object CREATOR : Parcelable.Creator<DiscountDetails> {
        override fun createFromParcel(parcel: Parcel): DiscountDetails {
            val maxDiscountAmount = parcel.readInt()
            val minOrderAmount = parcel.readInt()
            // The assertion holds for parcels written by writeToParcel, since type is a non-null
            // String; a null string here throws NullPointerException.
            val type = parcel.readString()!!
            val worth = parcel.readInt()
            return DiscountDetails(maxDiscountAmount, minOrderAmount, type, worth)
        }
        override fun newArray(size: Int): Array<DiscountDetails?> = arrayOfNulls(size)
    }
}
