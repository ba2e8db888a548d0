/*
 * Holds one grooming session record whose fields are mapped from JSON by the Gson names, with
 * defaults so that missing fields come out as empty strings, empty lists, zero or false. It also
 * travels between Android components as a Parcelable. The secondary constructor reads the values
 * in exactly the order writeToParcel writes them. Nested address, product and pet objects write
 * themselves inline with no null marker, so the reader and writer must change together.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewPetModel
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GroomingSeedSession(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("trial")
    val trial: Boolean = false,
    @SerializedName("address")
    val address: AddressModel = AddressModel(),
    @SerializedName("scheduledAt")
    val scheduledAt: Long = 0L,
    @SerializedName("products")
    val products: ArrayList<Products> = ArrayList(),
    @SerializedName("noOfSessions")
    val noOfSessions: Int = 0,
    @SerializedName("perSessionAmount")
    val perSessionAmount: Double = 0.0,
    @SerializedName("originalNoOfSessions")
    val originalNoOfSessions: Int = 0,
    @SerializedName("pets")
    val pets:ArrayList<NewPetModel> = ArrayList(),
    @SerializedName("partner")
    val partner: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("creatorType")
    val creatorType: String = "",
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("maxDistance")
    val maxDistance: Int = 0,
    @SerializedName("currentSession")
    val currentSession: Int = 0
) : Parcelable {
    /**
     * A mismatch in read order shifts every later read. The string reads use !!, and writeToParcel
     * only ever writes these non-null strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        AddressModel.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        // Lists are stored as their size followed by each element
        parcel.readInt().let { size ->
            ArrayList<Products>(size).apply {
                // parcelableCreator finds the CREATOR for Products, which must consume exactly the
                // bytes Products.writeToParcel wrote, or every later field misaligns.
                repeat(size) { add(parcelableCreator<Products>().createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<NewPetModel>(size).apply {
                // The same count-then-elements layout is used for pets, read back through the
                // NewPetModel creator.
                repeat(size) { add(parcelableCreator<NewPetModel>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (trial) 1 else 0)
        // The address is written directly rather than with writeParcelable, so it is read back
        // through AddressModel.CREATOR with no class name stored.
        address.writeToParcel(parcel, flags)
        parcel.writeLong(scheduledAt)
        // The size comes before the elements so the reader knows how many to rebuild, for example
        // 2 followed by both products.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeInt(noOfSessions)
        parcel.writeDouble(perSessionAmount)
        parcel.writeInt(originalNoOfSessions)
        parcel.writeInt(pets.size)
        for (pet in pets) {
            pet.writeToParcel(parcel, flags)
        }
        parcel.writeString(partner)
        parcel.writeString(status)
        parcel.writeString(creatorType)
        parcel.writeDouble(amount)
        parcel.writeInt(maxDistance)
        parcel.writeInt(currentSession)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroomingSeedSession> = object : Parcelable.Creator<GroomingSeedSession> {
            override fun createFromParcel(parcel: Parcel): GroomingSeedSession {
                return GroomingSeedSession(parcel)
            }

            // Returns an array of the given size filled with nulls, which the caller fills in.
            override fun newArray(size: Int): Array<GroomingSeedSession?> {
                return arrayOfNulls(size)
            }
        }
    }
}
