/*
 * Holds a nullable title and description, mappable from JSON keys and passable through a Parcel.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both fields default to an empty string, so a no-argument instance has blank text rather than
 * null.
 */
@Parcelize
@Serializable
data class StaticProductDataModel(
    @SerializedName("title")
    val title : String? = "",

    @SerializedName("description")
    val description : String? = ""
) : Parcelable
