/*
 * Holds a draft order as it moves between JSON and Android Parcels, with JSON keys given by Gson's
 * SerializedName under the b_2 alias and the class also marked for kotlinx serialization. Every
 * property is nullable and has a default, so any field can be left out when building or decoding.
 * The hand-written CREATOR and writeToParcel form a pair. writeToParcel emits fields in
 * constructor order and puts a 0 or 1 flag before each nullable non-string value. createFromParcel
 * reads them back by position in exactly that order, so both must change together.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Because every parameter has a default, DraftOrderModel() yields empty strings, zero numbers, an
 * empty line item list, fresh ShippingAddress and ShippingRate objects, and a null discount and
 * payment method.
 */
@Serializable
data class DraftOrderModel(
    @b_2("appliedDiscount")
    val appliedDiscount: AppliedDiscount? = null,
    @b_2("createdAt")
    val createdAt: Long? =0,
    @b_2("id")
    val id: String? = "",
    @b_2("lineItems")
    val lineItems: List<LineItem>? = emptyList(),
    @b_2("note")
    val note: String? = "",
    @b_2("razorPayOrderId")
    val razorPayOrderId: String? = "",

    @b_2("shippingAddress")
    val shippingAddress: ShippingAddress? = ShippingAddress(),
    @b_2("shippingPhoneNumber")
    val shippingPhoneNumber: String? = "",
    @b_2("shippingRate")
    val shippingRate: ShippingRate? = ShippingRate(),
    @b_2("shopifyDraftId")
    val shopifyDraftId: Long? = 0,
    @b_2("status")
    val status: String? = "",
    @b_2("amount")
    val amount: Double? = 0.0,
    @b_2("type")
    val type: String? = "",
    @b_2("userId")
    val userId: String? = "",

    @b_2("juspayCustomerId")
    val juspayCustomerId: String? = "",
    @b_2("juspayAuthorizationToken")
    val juspayAuthorizationToken: String? =""  ,


    @b_2("appliedCoins")
    val appliedCoins : Int? = 0,
    @b_2("juspayOrderId")
    val juspayOrderId : String? = "",
    @b_2("paymentMethod")
    var paymentMethod : String? = null,


    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DraftOrderModel> {
            // Arguments are passed by position, so each read must sit in the same slot as its
            // constructor parameter. Strings carry no flag because readString returns null for a
            // string written as null. Each flag int decides whether the following value is read at
            // all.
            override fun createFromParcel(source: Parcel): DraftOrderModel = DraftOrderModel(
                if (source.readInt() == 0) null else AppliedDiscount.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // The list is rebuilt from a size prefix. For example, flag 1, size 2 and two
                    // LineItem records give a two-element list, while flag 0 gives null rather
                    // than an empty list.
                    val size = source.readInt()
                    val items = ArrayList<LineItem>(size)
                    repeat(size) { items.add(LineItem.CREATOR.createFromParcel(source)) }
                    items
                },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<ShippingAddress>().createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<ShippingRate>().createFromParcel(source),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<DraftOrderModel?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nullable values are preceded by 0 (absent) or 1 (present)
            if (appliedDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested writer appends its fields inline at the current position. The reader
                // hands that same position to AppliedDiscount.CREATOR, so alignment depends on
                // that class reading exactly what it writes.
                appliedDiscount.writeToParcel(dest, flags)
            }
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdAt)
            }
            writeString(id)
            // An empty list is written as flag 1 followed by size 0, so it comes back as an empty
            // list, not null.
            if (lineItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lineItems.size)
                for (item in lineItems) {
                    item.writeToParcel(dest, flags)
                }
            }
            writeString(note)
            writeString(razorPayOrderId)

            if (shippingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shippingAddress.writeToParcel(dest, flags)
            }
            writeString(shippingPhoneNumber)
            if (shippingRate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shippingRate.writeToParcel(dest, flags)
            }
            if (shopifyDraftId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(shopifyDraftId)
            }
            writeString(status)
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amount)
            }
            writeString(type)
            writeString(userId)

            // These two strings go out unflagged. Their order must match the four consecutive
            // readString calls that follow the amount in createFromParcel.
            writeString(juspayCustomerId)
            writeString(juspayAuthorizationToken)
            if (appliedCoins == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(appliedCoins)
            }
            writeString(juspayOrderId)
            writeString(paymentMethod)

        }
    }
}
