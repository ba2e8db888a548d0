/*
 * Holds a testimonial's text, numeric rating and picture URLs, mapped from JSON keys and passable
 * through a Parcel.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When picture_urls is not supplied, it defaults to a one-item list holding a fixed banner URL,
 * and rating defaults to 0.0.
 */
@Parcelize
@Serializable
data class TestimonialData(
  @SerializedName("content") val content: String = "",
  @SerializedName("rating") val rating: Double = 0.0,
  @SerializedName("picture_urls") val picture_urls: List<String> = listOf(
    "https://media-bucket.example/cms/banner/https%3A//app.example/book-trial_1692345846215"
  ),
) : Parcelable
