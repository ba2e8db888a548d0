/*
 * Holds banner line items that can be read from JSON and passed between Android components as a
 * Parcelable.
 */
package app.shop.search

import android.os.Parcelable
import app.home.data.LineItemsPriorityBanner
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderAgainModel(
    @SerialName("lineItems") val lineItems: List<LineItemsPriorityBanner>? = emptyList()
) : Parcelable
