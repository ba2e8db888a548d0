/*
 * Models one section of a shop response so it can be read from JSON and passed between Android
 * components. The class carries three mappings: Gson reads keys through @SerializedName,
 * kotlinx.serialization uses its generated serializer, and @Parcelize writes it to a Parcel. Every
 * property has a default, so the class can be built with no arguments, and kotlinx.serialization
 * fills any key missing from the input with an empty string, empty list, false or zero.
 */
package app.shop.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvavik.screens.shop.newShopApiModel.ShopBusinessListing
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model2.BusinessCategories
import shop.model.ShopProductsModel
import shop.model.TestimonialData as Testimonial

@Serializable
@SerialName("com.torvavik.screens.shop.newShopApiModel.NewShopResponseItem")
@Parcelize
data class NewShopResponseItem(
    @SerializedName("backgroundImg")
    val backgroundImg: String = "",
    @SerializedName("banners")
    val banners: List<Banner2> = emptyList(),
    @SerializedName("businessListingCategory")
    val businessListingCategory: BusinessCategories = BusinessCategories(),
    @SerializedName("businessListingsCategories")
    val businessListingsCategories: List<BusinessCategories> = emptyList(),
    @SerializedName("categories")
    val categories: ArrayList<Category2> = arrayListOf(),
    @SerializedName("id")
    val id: String = "",
    @SerializedName("isVisible")
    val isVisible: Boolean = false,
    @SerializedName("payDaySaleBanner")
    val payDaySaleBanner: String = "",
    @SerializedName("payDaySaleBannerDarkModeImage")
    val payDaySaleBannerDarkModeImage: String = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("products")
    val products: List<ShopProductsModel> = emptyList(),
    @SerializedName("orders")
    val orders: List<OrderAgainModel> = emptyList(),
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("testimonials")
    val testimonials: List<Testimonial> = emptyList(),
    @SerializedName("listings")
    val listings: List<ShopBusinessListing> = emptyList()
) : Parcelable
