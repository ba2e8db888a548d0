/*
 * Holds one pet's profile, which kotlinx.serialization reads and writes as JSON under the
 * @SerialName keys and which Android passes between components as a Parcelable. Because every
 * property has a default, keys missing from the JSON decode to empty or zero values.
 */
package com.torvavik.model.user

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.model.health.RemindersModel
import com.torvavik.screens.home.data.NotesData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class NewPetModel(
    @SerialName("bio")
    var bio: String? = "",
    @SerialName("dateOfBirth")
    val dateOfBirth: Long = 0,
    @SerialName("breed")
    val breed: String  = "",
    @SerialName("petBreed")
    val petBreed: Breed  = Breed(),
    @SerialName("createdAt")
    val createdAt: Long = 0,
    @SerialName("description")
    val description: String? = "",
    @SerialName("gender")
    val gender: String = "",
    @SerialName("id")
    val id: String = "",
    @SerialName("_id")
    val _id: String = "",
    @SerialName("isDeleted")
    val isDeleted: Boolean = false,
    @SerialName("name")
    val name: String = "",
    @SerialName("profilePicUrl")
    val profilePicUrl : String? = "",
    @SerialName("isSelected")
    var isSelected : Boolean = false,
    @SerialName("healthRecords")
    var healthRecords: ArrayList<String> = ArrayList(),
    @SerialName("upcomingReminders")
    var upcomingReminders: ArrayList<RemindersModel> = ArrayList(),
    @SerialName("characterstics")
    var characterstics: ArrayList<String> = ArrayList(),
    @SerialName("notes")
    var notes: ArrayList<NotesData> = arrayListOf()
) : Parcelable
