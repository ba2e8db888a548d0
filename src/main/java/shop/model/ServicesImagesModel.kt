/*
 * Groups four image entries: walking, grooming, and the view-all images for services and products.
 * Each defaults to a new ServicesStaticImageModel, so an omitted entry gives the default_bg
 * drawable and empty strings, not null.
 */
package shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every JSON key matches its property name, so Gson and kotlinx.serialization read the same keys.
 */
@Serializable
@SerialName("com.torvavik.screens.shop.model.ServicesImagesModel")
@Parcelize
data class ServicesImagesModel(

    @SerializedName("walkingImg") val walkingImg: ServicesStaticImageModel = ServicesStaticImageModel(),
    @SerializedName("groomingImg") val groomingImg: ServicesStaticImageModel = ServicesStaticImageModel(),
    @SerializedName("viewAllImgServices") val viewAllImgServices: ServicesStaticImageModel = ServicesStaticImageModel(),
    @SerializedName("viewAllImgProducts") val viewAllImgProducts: ServicesStaticImageModel = ServicesStaticImageModel()

): Parcelable
