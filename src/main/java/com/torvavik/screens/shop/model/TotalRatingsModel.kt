/*
 * Holds a rating summary (average, total count, per-star counts keyed by string, and reviews) that
 * Gson can read from JSON and Android can pass between components as a Parcelable.
 */
package com.torvavik.screens.shop.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.shop.search.ShopifyReviewsData

/**
 * Every field has a default, so a no-argument instance has zero ratings and empty collections.
 */
@Keep
@Serializable
@Parcelize
data class TotalRatingsModel (
    @SerializedName("averageRating")
    var averageRating: Float = 0f,
    @SerializedName("totalCount")
    var totalCount: Int = 0,
    @SerializedName("stars")
    val stars: Map<String,Int> = mapOf(),
    @SerializedName("reviews")
    val reviews: ArrayList<ShopifyReviewsData> = arrayListOf()

): Parcelable
