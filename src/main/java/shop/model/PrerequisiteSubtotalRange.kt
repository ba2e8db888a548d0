/*
 * Holds one optional subtotal lower bound as a string, read from the JSON key
 * greater_than_or_equal_to, defaulting to "0.0".
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.shop.model.PrerequisiteSubtotalRange")
@Parcelize
data class PrerequisiteSubtotalRange(
    @SerializedName("greater_than_or_equal_to")
    val greaterThanOrEqualTo: String? = "0.0"
) : Parcelable
