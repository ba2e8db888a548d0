/*
 * Describes one product variant line with quantity, price, display strings and an optional seed or
 * grooming session, serializable by Gson and kotlinx.serialization and parcelable by hand. For
 * each nullable number or nested session, writeToParcel writes an int flag first, 0 for null and 1
 * when a value follows. The creator reads each flag and then the value in the same order, so a
 * field can only be added or reordered by changing both sides together.
 */
package app.entity

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.screens.dogWalking.db.SeedSession
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.room.entity.LineItemEntity")
data class LineItemEntity(
    @SerializedName("variantId")
    val variantId: Long? = 0,
    @SerializedName("productId")
    val productId: Long? = 0,
    @SerializedName("quantity")
    var quantity: Int? = 0,
    @SerializedName("price")
    val price: Double? = 0.0,
    @SerializedName("productImage")
    val productImage: String? = "",
    @SerializedName("productType")
    val productType: String? = "",
    @SerializedName("productTitle")
    val productTitle: String? = "",
    @SerializedName("variantTitle")
    val variantTitle: String? = "",
    @SerializedName("seedSession")
    var seedSession: SeedSession? = null,

    @SerializedName("groomingSession")
    var groomingSession: GroomingSession? = null,

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItemEntity> =
            LineItemEntityCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null variantId writes only the int 0, while 42 writes 1 and then 42L, so the
        // reader knows whether a long follows.
        if (variantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(variantId)
        }
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // quantity is a mutable property, so Kotlin cannot smart-cast it after the null check
            // and needs the explicit assertion.
            parcel.writeInt(quantity!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        // writeString accepts null and readString returns it back, so these strings need no
        // presence flag.
        parcel.writeString(productImage)
        parcel.writeString(productType)
        parcel.writeString(productTitle)
        parcel.writeString(variantTitle)
        if (seedSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // seedSession is also mutable, so it needs the same assertion; its nested data sits
            // directly after the flag.
            seedSession!!.writeToParcel(parcel, flags)
        }
        if (groomingSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groomingSession!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    private class LineItemEntityCreator : Parcelable.Creator<LineItemEntity> {
        override fun createFromParcel(parcel: Parcel): LineItemEntity {
            // Each flag is consumed before its value, so the reads must keep the exact order of
            // writeToParcel; any non-zero flag counts as present.
            val variantId = if (parcel.readInt() == 0) null else parcel.readLong()
            val productId = if (parcel.readInt() == 0) null else parcel.readLong()
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            val price = if (parcel.readInt() == 0) null else parcel.readDouble()
            val productImage = parcel.readString()
            val productType = parcel.readString()
            val productTitle = parcel.readString()
            val variantTitle = parcel.readString()
            // SeedSession's creator is looked up by type and must consume exactly the bytes its
            // own writeToParcel produced.
            val seedSession =
                if (parcel.readInt() == 0) null else parcelableCreator<SeedSession>().createFromParcel(parcel)
            // The condition is written the other way round but means the same thing as the other
            // fields: a non-zero flag means a session follows.
            val groomingSession =
                if (parcel.readInt() != 0) GroomingSession.CREATOR.createFromParcel(parcel) else null


            return LineItemEntity(
                variantId,
                productId,
                quantity,
                price,
                productImage,
                productType,
                productTitle,
                variantTitle,
                seedSession,
                groomingSession
            )
        }

        override fun newArray(size: Int): Array<LineItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
