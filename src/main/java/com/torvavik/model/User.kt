/*
 * Holds a user profile whose properties Gson maps from the JSON keys named in each SerializedName,
 * and lets it be passed between Android components as a Parcelable. writeToParcel and
 * UserCreator.createFromParcel use one field order: authorities, email, firstName, id, lastName,
 * photoUrl, provider, providerId.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep tells code shrinkers not to strip or rename this class, so the reflection-based JSON
 * mapping still finds its fields.
 */
@Keep
data class User(
    @SerializedName("authorities")
    val authorities: List<Authority?>?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("providerId")
    val providerId: Long?
): Parcelable {

    companion object{
        /**
         * Android looks up a static CREATOR field, and JvmField exposes it as a plain static field
         * instead of a companion getter.
         */
        @JvmField val CREATOR: Parcelable.Creator<User> = UserCreator()
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(dest: Parcel, parcelableFlags: Int) {
        // The local copy lets Kotlin smart-cast the nullable property to non-null inside the else
        // branch.
        val authorities = authorities
        if(authorities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many to read, e.g.
            // listOf(a, null) writes 1, 2, 1, a's fields, 0.
            dest.writeInt(authorities.size)
            val __it = authorities.iterator()
            while(__it.hasNext()){val authority = __it.next()
                if(authority == null) {
                        dest.writeInt(0)
                }else{        dest.writeInt(1)
                        authority.writeToParcel(dest, parcelableFlags)}}}
                // writeString accepts null, so strings need no separate presence flag.
                dest.writeString(email)
                dest.writeString(firstName)
        val id = id
        if(id == null) dest.writeInt(0)
        else { dest.writeInt(1)
        // For id 7 the parcel gets 1 then 7; null gives only 0.
        dest.writeInt(id)}
                dest.writeString(lastName)
                dest.writeString(photoUrl)
                dest.writeString(provider)
        val providerId = providerId
        if(providerId == null) dest.writeInt(0)
        else { dest.writeInt(1)
        dest.writeLong(providerId)}
    }


    class UserCreator: Parcelable.Creator<User> {
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)

        override fun createFromParcel(src: Parcel): User {
            // Reads must follow the exact write order, since one mismatch shifts every later
            // field.
            val authorities: ArrayList<Authority?>? =
            if(src.readInt()==0)
                null
            else {
                val authorities_l = src.readInt()
                (0 until authorities_l).mapTo(ArrayList<Authority?>(authorities_l)){
                if(src.readInt() == 0) null
                else Authority.CREATOR.createFromParcel(src)
            }}

            val email = src.readString()
            val firstName = src.readString()
            val id = if(src.readInt() == 0){
                null}else{
                src.readInt()}
            val lastName = src.readString()
            val photoUrl = src.readString()
            val provider = src.readString()
            val providerId = if(src.readInt() == 0){
                null}else{
                // Read as a long to match writeLong.
                src.readLong()}
            return User(authorities,
        email,firstName,id,lastName,photoUrl,provider,providerId)
}
    }
}
