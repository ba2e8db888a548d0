package shop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One variant of a shop product: its own id, title and price, as listed under "variants".
 */
@Serializable
data class ItemPrice(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("product_id")
    val productId: Long? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("compare_at_price")
    val compareAtPrice: String? = null,
    @SerializedName("image")
    val imageUrl: String? = "",
    @SerializedName("image_id")
    val imageId: Long? = 0,
    /** The variant's values of the product's options, in option order (RenewalPlansObserver matches them). */
    @SerializedName("option1")
    val option1: String? = null,
    @SerializedName("option2")
    val option2: String? = null,
    @SerializedName("option3")
    val option3: String? = null
) : Parcelable {
    /** The variant's id, as the variant rows read it. */
    val itemId: Long? get() = id

    /** The price before sale, as the variant rows read it. */
    val mrp: String? get() = compareAtPrice


    // Nullable numbers are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeLong(it) }
        parcel.writeInt(if (productId == null) 0 else 1)
        productId?.let { parcel.writeLong(it) }
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(compareAtPrice)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (imageId == null) 0 else 1)
        imageId?.let { parcel.writeLong(it) }
        parcel.writeString(option1)
        parcel.writeString(option2)
        parcel.writeString(option3)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemPrice> = object : Parcelable.Creator<ItemPrice> {
            override fun createFromParcel(parcel: Parcel): ItemPrice = ItemPrice(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ItemPrice?> = arrayOfNulls(size)
        }
    }
}
