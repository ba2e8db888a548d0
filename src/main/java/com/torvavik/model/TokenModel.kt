package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import vm.b_2

@Serializable
@Keep
data class TokenModel(
    @b_2("authToken")
    var accessToken: String = "",
    @b_2("refresh_token")
    val refreshToken: String? = "",
    @b_2("userRole")
    val userRole: String? = "",

    @b_2("token_type")
    val tokenType: String? = "",

    @b_2("firstTimeLogin")
    val firstLogin: Boolean = false
) : Parcelable {
    /**
     * Reads in writeToParcel order. The !! holds for parcels written by this class, because
     * accessToken is non-null and is written first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(userRole)
        parcel.writeString(tokenType)
        // Boolean stored as 1 or 0. The constructor treats any nonzero int as true.
        parcel.writeInt(if (firstLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenModel> {
        override fun createFromParcel(parcel: Parcel): TokenModel {
            return TokenModel(parcel)
        }

        override fun newArray(size: Int): Array<TokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
