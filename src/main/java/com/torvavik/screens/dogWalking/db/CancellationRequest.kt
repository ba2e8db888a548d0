/*
 * Wraps a single mode string, which may be null, for kotlinx serialization and for Android
 * parcels, where it is written and read as one string.
 */
package com.torvavik.screens.dogWalking.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CancellationRequest(
    val mode: String? = "",
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(mode)
    }

    class CancellationRequestCreator : Parcelable.Creator<CancellationRequest> {
        override fun createFromParcel(parcel: Parcel): CancellationRequest {
            // No non-null assertion here, because mode is nullable, so a null mode comes back from
            // the parcel as null.
            return CancellationRequest(
                parcel.readString(),
            )

        }

        override fun newArray(p0: Int): Array<CancellationRequest?> {
            return arrayOfNulls(p0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationRequest> = CancellationRequestCreator()
    }
}
