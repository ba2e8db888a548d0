/*
 * Review record holding a body, an author, a timestamp, a rating and picture URLs, with field
 * names for both Gson and kotlinx.serialization and a Parcelable form for Android. writeToParcel
 * and createFromParcel must use the same field order: body, then createdBy in its own parcel
 * format, then createdAt, rating and pictureUrls.
 */
package app.shop.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.CreatedBy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.shop.newShopApiModel.ShopifyReviewsData")
data class ShopifyReviewsData(
    @SerializedName("body")
    val body: String = "This is a very nice product",
    @SerializedName("createdBy")
    val createdBy: CreatedBy =  CreatedBy(),
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("rating")
    val rating: Double = 4.0,
    @SerializedName("pictureUrls")
    val pictureUrls: ArrayList<String> = arrayListOf(),
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(body)
        // createdBy writes its fields inline, so CreatedBy.CREATOR must read back exactly what it
        // writes for the later fields to line up.
        createdBy.writeToParcel(out, flags)
        out.writeLong(createdAt)
        out.writeDouble(rating)
        out.writeStringList(pictureUrls)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopifyReviewsData> = ShopifyReviewsDataCreator()
    }
    class ShopifyReviewsDataCreator : Parcelable.Creator<ShopifyReviewsData> {
        override fun createFromParcel(parcel: Parcel): ShopifyReviewsData {
            // The !! reads throw if the parcel holds a null body string or a null picture list at
            // those positions.
            return ShopifyReviewsData(
                parcel.readString()!!,
                CreatedBy.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ShopifyReviewsData?> {
            return arrayOfNulls(size)
        }

    }

}
