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
     * Only the int 1 is written and none of the list items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class ShopResponseParcelCreator : Parcelable.Creator<NewShopResponse> {
        override fun createFromParcel(parcel: Parcel): NewShopResponse {
            // Reads the one int that writeToParcel writes, so the parcel's read and write lengths
            // match.
            parcel.readInt()
            return NewShopResponse()
        }

        override fun newArray(size: Int): Array<NewShopResponse?> = arrayOfNulls(size)
    }
}
