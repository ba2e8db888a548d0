/*
 * Holds an optional user record and an optional access token, usable with kotlinx.serialization
 * and passable through Android Parcels. writeToParcel and CREATOR.createFromParcel must mirror
 * each other. Each field is written as an int flag (0 for null, 1 otherwise) followed by the
 * nested object's own parcel data, with data first and accessToken second.
 */
package com.torvavik.model.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.torvavik.model.TokenModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserModel(val data: NewUserModel? = null,
                     val accessToken: TokenModel? = null): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Creator<UserModel> = object : Creator<UserModel> {
            override fun createFromParcel(`in`: Parcel) = UserModel(
                data = if (`in`.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<NewUserModel>().createFromParcel(`in`)
                },
                accessToken = if (`in`.readInt() == 0) {
                    null
                } else {
                    TokenModel.CREATOR.createFromParcel(`in`)
                }
            )

            override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if(data == null){
                writeInt(0)
            }else{
                writeInt(1)
                data.writeToParcel(out, flags)
            }
            if(accessToken  == null){
                writeInt(0)
            }else{
                writeInt(1)
                accessToken.writeToParcel(out, flags)
            }
        }
    }

}
