/*
 * Models a shop product parsed from JSON, with snake_case property names that match the keys, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor parameter order, and the parcel constructor reads them back in that same order. The
 * nullable id and the nullable lists carry a presence flag. The nested image, images, options and
 * variants are written through their own writeToParcel and rebuilt through their own CREATOR.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.shop.model.ShopProductsModel")
data class ShopProductsModel(
    @SerializedName("admin_graphql_api_id")
    val admin_graphql_api_id: String? = "",
    @SerializedName("body_html")
    val body_html: String? = "",
    @SerializedName("handle")
    val handle: String? = "",
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("image")
    val image: Image = Image(),
    @SerializedName("images")
    val images: List<Image>? = listOf(),
    @SerializedName("options")
    val options: List<Option>? = listOf(),
    @SerializedName("product_type")
    val product_type: String? = "",
    @SerializedName("published_scope")
    val published_scope: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("tags")
    val tags: String? = "",
    @SerializedName("template_suffix")
    val template_suffix: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("variants")
    val variants: List<ItemPrice>? = listOf(),
    @SerializedName("vendor")
    val vendor: String? = "",
    @SerializedName("description")
    val description: String? = ""
) : Parcelable {
    /** The product type under the name the screens read it by. */
    val productType: String? get() = product_type

    /** The title and variants under the names the services screen reads them by. */
    val name: String? get() = title
    /**
     * These getters have no backing field, so they add nothing to the parcel or to the serialized
     * form and always show the current title and variants.
     */
    val itemPrices: List<ItemPrice>? get() = variants

    // Lists are read as a presence flag, then the size, then each element.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        Image.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ItemPrice.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here needs the same change at the same position in the
     * parcel constructor, or every later read takes the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admin_graphql_api_id)
        parcel.writeString(body_html)
        parcel.writeString(handle)
        // A null id writes only 0, while id 42 writes 1 and then 42L, so the reader's readInt()
        // decides whether a readLong() follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // The image is non-nullable, so it is written without a presence flag and read straight
        // back through Image.CREATOR.
        image.writeToParcel(parcel, flags)
        // Two images write 1, then 2, then two Image records, and null writes just 0. An empty
        // list writes 1 and 0, and it reads back as an empty list rather than null.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(product_type)
        parcel.writeString(published_scope)
        parcel.writeString(status)
        parcel.writeString(tags)
        parcel.writeString(template_suffix)
        parcel.writeString(title)
        // Variants are rebuilt through ItemPrice.CREATOR, so each ItemPrice must write exactly
        // what that creator reads.
        if (variants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variants.size)
            variants.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(vendor)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopProductsModel> = object : Parcelable.Creator<ShopProductsModel> {
            override fun createFromParcel(parcel: Parcel): ShopProductsModel {
                return ShopProductsModel(parcel)
            }

            override fun newArray(size: Int): Array<ShopProductsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
