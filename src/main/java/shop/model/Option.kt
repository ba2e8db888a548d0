/*
 * Describes one product option (its id, name, position, owning product id and allowed values),
 * mapped from JSON keys and passable through an Android Parcel. writeToParcel emits fields in a
 * fixed order and CREATOR.createFromParcel reads them back in that order, so both must change
 * together.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Option(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("position")
    val position: Int? = 0,
    @SerializedName("product_id")
    val product_id: Long? = 0,
    @SerializedName("values")
    val values: List<String>? = listOf()
) : Parcelable {

    // Nullable numeric fields are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 7 writes int 1 then long 7, while position = null writes only int 0 and
        // reads back as null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        if (product_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(product_id)
        }
        // writeStringList encodes a null list itself and createStringArrayList returns null for
        // it, so values needs no flag; a non-null list comes back as an ArrayList.
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
