/*
 * Holds one business category's id, image URL, name and description. It can be serialized with
 * kotlinx.serialization and passed through Intents as a Parcelable.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Category(
    val id: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val description: String = "",
) : Parcelable {
    /**
     * Fields are written in this fixed order, and createFromParcel reads them back in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeString(description)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The non-null assertions hold because writeToParcel never writes a null for these
                // non-null fields.
                return Category(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
