/*
 * Describes an app by package and display name, transferable through kotlinx serialization and
 * Android Parcels.
 */
package com.torvavik.screens.shop

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable @Keep
data class AvailableApp(
    val packageName: String = "",
    val appName: String = ""
) : Parcelable {

    override fun describeContents(): Int { return 0 }
    /**
     * Writes packageName then appName; createFromParcel reads them back in this same order, so
     * both must stay aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageName)
        out.writeString(appName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableApp> = object : Parcelable.Creator<AvailableApp> {
            override fun createFromParcel(parcel: Parcel): AvailableApp {
                // The !! asserts throw if either read returns null.
                return AvailableApp(parcel.readString()!!,parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<AvailableApp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
