/*
 * Holds a code, a name and a dog count, with defaults so it can be built empty. It moves through
 * kotlinx serialization and also through a Parcel written by hand.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Value(
    val code: String = "",
    val name: String = "",
    val noOfDogs: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Value> {
            // Reads the fields in the order writeToParcel writes them: code, name, then noOfDogs.
            // A null string throws at !!.
            override fun createFromParcel(parcel: Parcel): Value
                = Value(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Value?>
                = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
        = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeInt(noOfDogs)
    }

}
