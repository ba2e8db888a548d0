/*
 * Holds one grooming-service collection from the store, with its store title, handle, id and the
 * products attached to it, and can be serialized or passed between Android components as a
 * Parcelable; every field has a default, so absent keys decode to defaults.
 */
package com.torvavik.screens.shop.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import shop.model.ShopProductsModel

/**
 * products is the only var and is non-null, so the list can be replaced after construction and
 * starts empty.
 */
@Keep
@Serializable
@Parcelize
data class GroomingServicesModel(
    val createdAt: Long? = 0L,
    val description: String? = "",
    val id: String? = "",
    val imageUrl: String? = "",
    val isVisible: Boolean? = false,
    val shopifyBodyHtml: String? = "",
    val shopifyHandle: String? = "",
    val shopifyId: Long? = 0L,
    val shopifyTitle: String? = "",
    val tags: List<String>? = listOf(),
    val title: String? = "",
    val updatedAt: Long? = 0L,
    var products : List<ShopProductsModel> = listOf()
) : Parcelable {
    /** The collection's name in the store, which the services screen logs a product's opening under. */
    val categoryName: String? get() = shopifyTitle
}
