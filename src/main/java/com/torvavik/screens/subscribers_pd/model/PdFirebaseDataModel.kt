/*
 * Holds the header image and redirect URL plus banner, explore and product texts and redirect URLs
 * for the food, grooming and walking sections, each mapped from a Firestore field through
 * PropertyName, imported here as JsonKey.
 */
package com.torvavik.screens.subscribers_pd.model

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName as JsonKey

@Keep
data class PdFirebaseDataModel(
    @JsonKey("foodBanner")
    val foodBanner: String = "",
    @JsonKey("groomingBanner")
    val groomingBanner: String = "",
    @JsonKey("headerImageURL")
    val headerImageURL: String = "",
    @JsonKey("headerRedirectURL")
    val headerRedirectURL: String = "",
    @JsonKey("walkingBanner")
    val walkingBanner: String ="",
    @JsonKey("walkingRedirectURL")
    val walkingRedirectURL: String = "",
    @JsonKey("groomingRedirectURL")
    val groomingRedirectURL: String= "",
    @JsonKey("foodRedirectURL")
    val foodRedirectURL: String= "",
    @JsonKey("groomingExploreRedirectURL")
    val groomingExploreRedirectURL: String= "",
    @JsonKey("groomingExploreText")
    val groomingExploreText: String = "",
    @JsonKey("groomingProductRedirectURL")
    val groomingProductRedirectURL: String= "",
    @JsonKey("groomingProductText")
    val groomingProductText: String = "",
    @JsonKey("foodExploreRedirectURL")
    val foodExploreRedirectURL: String= "",
    @JsonKey("foodExploreText")
    val foodExploreText: String = "",
    @JsonKey("foodProductRedirectURL")
    val foodProductRedirectURL: String= "",
    @JsonKey("foodProductText")
    val foodProductText: String = "",
    @JsonKey("walkingExploreRedirectURL")
    val walkingExploreRedirectURL: String= "",
    @JsonKey("walkingExploreText")
    val walkingExploreText: String = "",
    @JsonKey("walkingProductRedirectURL")
    val walkingProductRedirectURL: String= "",
    @JsonKey("walkingProductText")
    val walkingProductText: String = ""
)
