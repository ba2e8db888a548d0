/*
 * Holds one product line of a priority banner (price, product and variant ids, title, type,
 * image), readable by Gson and kotlinx serialization and passable through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree on field order: price, productId,
 * productTitle, variantId, productType, productImage. Strings rely on writeString/readString for
 * null, while each Long gets an int flag first.
 */
package app.home.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LineItemsPriorityBanner(
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("productId")
    val productId: Long? = 0L,
    @SerializedName("productTitle")
    val productTitle: String? = "",
    @SerializedName("variantId")
    val variantId: Long? = 0L,
    @SerializedName("productType")
    val productType: String? = "",
    @SerializedName("productImage")
    val productImage: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        // Nullable longs are written as a presence flag followed by the value
        if (productId == null) {
            // A 0 flag alone marks null, with no long after it, so the reader must skip readLong
            // whenever it sees 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
        parcel.writeString(productTitle)
        if (variantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(variantId)
        }
        parcel.writeString(productType)
        parcel.writeString(productImage)
    }

    /**
     * 0 means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItemsPriorityBanner> = object : Parcelable.Creator<LineItemsPriorityBanner> {
            override fun createFromParcel(parcel: Parcel): LineItemsPriorityBanner {
                val price = parcel.readString()
                // Example: a null productId was written as just 0, so readLong is skipped and the
                // next read is productTitle's string.
                val productId = if (parcel.readInt() == 0) null else parcel.readLong()
                val productTitle = parcel.readString()
                val variantId = if (parcel.readInt() == 0) null else parcel.readLong()
                val productType = parcel.readString()
                val productImage = parcel.readString()
                // Nulls read from the parcel are passed explicitly, so they stay null instead of
                // falling back to the "" or 0L defaults.
                return LineItemsPriorityBanner(price, productId, productTitle, variantId, productType, productImage)
            }

            override fun newArray(size: Int): Array<LineItemsPriorityBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

}
