/*
 * Describes one product variant line with a quantity, used both as JSON data and as a Parcelable
 * passed between Android components. Gson field names and kotlinx serialization share the same
 * eight fields. The hand-written writeToParcel and CREATOR must read and write those fields in the
 * same order, each nullable number preceded by a presence flag. Equality and hashing cover all
 * eight fields.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable but has a non-null default. kotlinx.serialization uses these defaults
 * when a key is missing.
 */
@Serializable
class ProductEntity(
   @SerializedName("variantId")
    val variantId : Long? = 0,
    @SerializedName("productId")
    val productId : Long? = 0,
    @SerializedName("quantity")
    var quantity : Int? =0,
    @SerializedName("itemPrice")
    val itemPrice : Double? = 0.0,
    @SerializedName("productImage")
    val productImage: String? = "",
    @SerializedName("productType")
    val productType: String? = "",
    @SerializedName("productTitle")
    val productTitle: String? = "",
    @SerializedName("variantTitle")
    val variantTitle:String? =""
) : Parcelable{

    /**
     * Compares all eight fields, so two lines that differ only in quantity are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductEntity) return false

        if (variantId != other.variantId) return false
        if (productId != other.productId) return false
        if (quantity != other.quantity) return false
        if (itemPrice != other.itemPrice) return false
        if (productImage != other.productImage) return false
        if (productType != other.productType) return false
        if (productTitle != other.productTitle) return false
        if (variantTitle != other.variantTitle) return false
        return true
    }

    /**
     * Combines the fields with multiplier 31, and a null field contributes 0. Because quantity is
     * a var, changing it while the object sits in a hash set or map key changes its hash and
     * breaks lookups.
     */
    override fun hashCode(): Int {
        var result = variantId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + productImage.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + productTitle.hashCode()
        result = 31 * result + variantTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductEntity(variantId=$variantId, productId=$productId, quantity=$quantity, itemPrice=$itemPrice, productImage=$productImage, productType=$productType, productTitle=$productTitle, variantTitle=$variantTitle)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductEntity> = object : Parcelable.Creator<ProductEntity> {
            override fun createFromParcel(parcel: Parcel): ProductEntity {
                // Each nullable number is preceded by a 0/1 flag telling whether it is present
                return ProductEntity(
                    variantId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    productId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                    itemPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    productImage = parcel.readString(),
                    productType = parcel.readString(),
                    productTitle = parcel.readString(),
                    variantTitle = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0 or 1 flag and then the value for each of the four numbers, then the four strings.
     * For example, variantId null and productId 5 write 0, then 1, then 5L. createFromParcel must
     * read back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (variantId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(variantId)
        }
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(productId)
        }
        // The local copy is needed because quantity is a var, and Kotlin cannot smart-cast a
        // mutable property to non-null.
        val quantity = quantity
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
        if (itemPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(itemPrice)
        }
        out.writeString(productImage)
        out.writeString(productType)
        out.writeString(productTitle)
        out.writeString(variantTitle)
    }
}
