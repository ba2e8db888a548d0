/*
 * Carries one order line (price, product and variant ids, title, quantity, type, image, plus an
 * optional review, grooming session and seed session) as JSON-mapped data that can also travel
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel are a strict pair: the
 * reader takes values in exactly the order the writer emits them. Adding, removing or reordering a
 * field therefore needs the same change in both. Nested objects are written and read by their own
 * parcel code.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.entity.GroomingSession
import app.shop.search.ShopifyReviewsData
import com.google.gson.annotations.SerializedName
import com.torvavik.screens.dogWalking.db.SeedSession
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so a JSON key missing under kotlinx.serialization
 * yields "" or 0. A null that was parcelled comes back as null, not as the default.
 */
@Serializable
data class LineItem(
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("productId")
    val productId: Long? = 0,
    @SerializedName("productTitle")
    val productTitle: String? = "",
    @SerializedName("quantity")
    val quantity: Int? = 0,
    @SerializedName("variantId")
    val variantId: Long? = 0,
    @SerializedName("productType")
    val productType: String? = "",
    @SerializedName("productImage")
    val productImage: String? = "",
    @SerializedName("review")
    val review: ShopifyReviewsData? = null,
    @SerializedName("groomingSession")
    val groomingSession: GroomingSession? = null,
    @SerializedName("seedSession")
    val seedSession: SeedSession? = null,
) : Parcelable {

    // Nullable non-string fields are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag, because Parcel.writeString encodes null itself and readString
        // returns it as null.
        parcel.writeString(price)
        // Example: productId = 42 writes int 1 then long 42, while productId = null writes only
        // int 0, and the reader, seeing 0, skips readLong.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
        parcel.writeString(productTitle)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (variantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(variantId)
        }
        parcel.writeString(productType)
        parcel.writeString(productImage)
        if (review == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nested object writes its fields inline after the flag, so the matching CREATOR on
            // the read side must consume exactly what this writes, or every later field is
            // misread.
            review.writeToParcel(parcel, flags)
        }
        if (groomingSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groomingSession.writeToParcel(parcel, flags)
        }
        if (seedSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seedSession.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItem> = object : Parcelable.Creator<LineItem> {
            override fun createFromParcel(parcel: Parcel): LineItem {
                // Kotlin evaluates constructor arguments left to right, so each read lines up with
                // the write in the same position, and each flag is read before the value it
                // guards. parcelableCreator supplies SeedSession's creator.
                return LineItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ShopifyReviewsData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GroomingSession.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<SeedSession>().createFromParcel(parcel),
                )
            }

            // Lets the framework allocate typed arrays when unparcelling arrays of LineItem.
            override fun newArray(size: Int): Array<LineItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
