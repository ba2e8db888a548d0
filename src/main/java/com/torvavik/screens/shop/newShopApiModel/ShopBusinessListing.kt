/*
 * Holds one business entry (id, media URLs, name, rating, distance) that is read from JSON through
 * its annotated field names and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order, handing the
 * nested rating and distance to their own parcel code.
 */
package com.torvavik.screens.shop.newShopApiModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.business.dataModel.Dist
import com.torvavik.screens.business.dataModel.Rating
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@Keep
data class ShopBusinessListing(
    @b_2("id")
    val id: String = "",
    @b_2("mediaUrls")
    val mediaUrls: List<String> = listOf(),
    @b_2("name")
    val name: String = "",
    @b_2("rating")
    val rating: Rating = Rating(),
    @b_2("dist")
    val dist: Dist = Dist()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (id, mediaUrls, name, rating, dist) must match the read order in
     * createFromParcel, or every field after a mismatch is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeStringList(mediaUrls)
        out.writeString(name)
        rating.writeToParcel(out, flags)
        dist.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopBusinessListing> = object : Parcelable.Creator<ShopBusinessListing> {
            override fun createFromParcel(parcel: Parcel): ShopBusinessListing {
                return ShopBusinessListing(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    Rating.CREATOR.createFromParcel(parcel),
                    Dist.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ShopBusinessListing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
