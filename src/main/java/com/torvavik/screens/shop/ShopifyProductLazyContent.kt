/*
 * Emits the product page's lazy list content in a fixed order: ProductPageComposables.header, then
 * the city list from cityRef.a, then ProductPageComposables.footer. The city list, its size and a
 * CityContentType go to i0.f. CityItemContent receives every state, reference, scope and callback
 * this class holds, unchanged, so the city entries share them with the rest of the page.
 */
package com.torvavik.screens.shop

import java.util.ArrayList

import app.compose.layout.x5_2
import shopdata.ShopEntry
import shopui.CityContentType
import shopui.CityContentTypeDefault
import shopui.CityItemContent
import shopui.ProductPageComposables

class ShopifyProductLazyContent(
    @JvmField val cityRef: kotlin.jvm.internal.h0_2<b2.v_2<WalkingCityModel>>,
    @JvmField val productPage: ShopifyProductPage,
    @JvmField val productRef: kotlin.jvm.internal.h0_2<b2.v_2<ShopEntry>>,
    @JvmField val scope: x10.j0_2,
    @JvmField val productState: r1.z1_2<ShopEntry?>,
    @JvmField val titleState: r1.z1_2<String?>,
    @JvmField val cityState: r1.z1_2<WalkingCityModel?>,
    @JvmField val timestampState: r1.z1_2<Long?>,
    @JvmField val tagsState: r1.z1_2<ArrayList<String?>?>,
    @JvmField val handleState: r1.z1_2<String?>,
    @JvmField val callbacks: x5_2,
) : kotlin.jvm.internal.s_2(1), n10.l_2<a1.i0_2, a10.g0_2> {
    override fun invoke(i0: a1.i0_2): a10.g0_2 {
        // Header item.
        i0.d(null, null, ProductPageComposables.header)
        // One item per city.
        val data: List<WalkingCityModel> = cityRef.a
        i0.f(
            data.size,
            null,
            CityContentType(data, CityContentTypeDefault.instance),
            y1.b_2.c(
                -632812321,
                CityItemContent(
                    data,
                    productPage,
                    productRef,
                    scope,
                    productState,
                    titleState,
                    cityState,
                    timestampState,
                    tagsState,
                    handleState,
                    callbacks,
                ),
                true,
            ),
        )
        // Footer item.
        i0.d(null, null, ProductPageComposables.footer)
        return a10.g0_2.a
    }
}
