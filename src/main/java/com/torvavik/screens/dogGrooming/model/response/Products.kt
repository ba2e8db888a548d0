/*
 * Pairs a numeric variant id with a ShopProductsModel, serializable with kotlinx and parcelable
 * for Android.
 */
package com.torvavik.screens.dogGrooming.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import shop.model.ShopProductsModel

/**
 * Defaults of 0 and ShopProductsModel() let both fields be absent when decoding.
 */
@Serializable
@Keep
@Parcelize
data class Products(
    val variantId: Long=0,
    val product: ShopProductsModel=ShopProductsModel()
):Parcelable
