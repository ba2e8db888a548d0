/*
 * Holds one business category as a Parcelable, serializable data class; every field has a default,
 * so a record with missing keys still builds, with empty strings, zero createdAt and null
 * imageUrlInt.
 */
package app.model2

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Serializable
@Parcelize
data class BusinessCategories(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("createdAt") val createdAt: Long = 0L,
    @SerializedName("id") val id: String = "",
    @SerializedName("slug") val slug: String = "",
    val imageUrlInt: Int? = null,
): Parcelable
