/*
 * Holds the fields of an authentication response and passes them between Android components as a
 * Parcelable. For Gson, accessToken is filled from "authToken" and firstLogin from
 * "firstTimeLogin". The Parcel constructor reads four strings and then the login flag, in the same
 * order writeToParcel writes them.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
@Keep
data class TokenModel(
    @SerializedName("authToken")
    var accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String? = "",
    @SerializedName("userRole")
    val userRole: String? = "",

    @SerializedName("token_type")
    val tokenType: String? = "",

    @SerializedName("firstTimeLogin")
    val firstLogin: Boolean = false
) : Parcelable {
    /**
     * accessToken is non-nullable, so its read uses !!. This holds because writeToParcel always
     * writes the non-null accessToken first.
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
        // The Boolean travels as an Int: true writes 1, and the constructor treats any nonzero
        // value as true.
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
