package app.shop.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.shop.newShopApiModel.NewShopResponse")
class NewShopResponse : ArrayList<NewShopResponseItem>(), Parcelable {
    @Suppress("MissingJvmstatic")
    companion object {
        @JvmField
        val CREATOR = ShopResponseParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The int 1 is written, followed by the list items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    class ShopResponseParcelCreator : Parcelable.Creator<NewShopResponse> {
        override fun createFromParcel(parcel: Parcel): NewShopResponse {
            // Reads the int and the items that writeToParcel writes, so the parcel's read and write
            // lengths match.
            parcel.readInt()
            val response = NewShopResponse()
            @Suppress("DEPRECATION")
            parcel.readList(response, NewShopResponseItem::class.java.classLoader)
            return response
        }

        override fun newArray(size: Int): Array<NewShopResponse?> = arrayOfNulls(size)
    }
}
