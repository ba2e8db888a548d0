package shop.model

import android.os.Parcel
import android.os.Parcelable
import c20.i_2
import c20.p_2
import e20.f_2
import f20.d_2
import g20.e_2
import g20.k0_2
import g20.w1_2
import java.util.ArrayList

/**
 * All three lists are non-null and default to empty.
 */
@i_2
data class ShopifyProductStaticModel(
    @vm.b_2("product")
    val product: List<StaticProductData> = emptyList(),
    @vm.b_2("grooming")
    val grooming: List<StaticProductData> = emptyList(),
    @vm.b_2("walking")
    val walking: List<StaticProductData> = emptyList()
) : Parcelable {
    // Fields whose bit is unset in [seen] were absent from the input and take their defaults.
    constructor(
        seen: Int,
        product: List<StaticProductData>?,
        grooming: List<StaticProductData>?,
        walking: List<StaticProductData>?
    ) : this(
        if ((seen and 1) == 0) emptyList() else product!!,
        if ((seen and 2) == 0) emptyList() else grooming!!,
        if ((seen and 4) == 0) emptyList() else walking!!
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Each list is written as its size followed by that many items. Because the lists are
        // never null, no presence flag comes first. The order product, grooming, walking must
        // match createFromParcel.
        parcel.writeInt(product.size)
        product.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(grooming.size)
        grooming.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(walking.size)
        walking.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopifyProductStaticModel?> =
            object : Parcelable.Creator<ShopifyProductStaticModel?> {
                override fun createFromParcel(parcel: Parcel): ShopifyProductStaticModel? {
                    // The size is read first and presizes the list. A size of 0 yields an empty
                    // list and reads nothing more for this field.
                    val product = parcel.readInt().let { size ->
                        ArrayList<StaticProductData>(size).apply {
                            repeat(size) { add(StaticProductData.CREATOR.createFromParcel(parcel)) }
                        }
                    }

                    val grooming = parcel.readInt().let { size ->
                        ArrayList<StaticProductData>(size).apply {
                            repeat(size) { add(StaticProductData.CREATOR.createFromParcel(parcel)) }
                        }
                    }

                    val walking = parcel.readInt().let { size ->
                        ArrayList<StaticProductData>(size).apply {
                            repeat(size) { add(StaticProductData.CREATOR.createFromParcel(parcel)) }
                        }
                    }

                    return ShopifyProductStaticModel(
                        product = product,
                        grooming = grooming,
                        walking = walking
                    )
                }

                override fun newArray(size: Int): Array<ShopifyProductStaticModel?> {
                    return arrayOfNulls(size)
                }
            }

        fun serializer(): c20.b_2<ShopifyProductStaticModel> = ShopifyProductStaticModelSerializer
    }

    internal object ShopifyProductStaticModelSerializer : k0_2<ShopifyProductStaticModel> {
        val descriptor: w1_2 =
            w1_2("com.torvavik.screens.shop.model.ShopifyProductStaticModel", this, 3).apply {
                k("product", true)
                k("grooming", true)
                k("walking", true)
            }

        override fun a(): f_2 = descriptor

        override fun b(decoder: d_2): ShopifyProductStaticModel {
            val descriptor = descriptor
            val input = decoder.g(descriptor)
            input.f()
            // Each list stays null until its index arrives. The !! in the seen constructor is
            // reached only when that field's bit is set, which means it was assigned here.
            var product: List<StaticProductData>? = null
            var grooming: List<StaticProductData>? = null
            var walking: List<StaticProductData>? = null
            var done = true
            // For example, input holding only walking gives seen = 4, so product and grooming
            // become empty lists.
            var seen = 0
            while (done) {
                val index = input.s(descriptor)
                when(index) {
                    -1 -> done = false
                    0 -> {
                        product = input.d(descriptor, 0, e_2(StaticProductData.StaticProductDataSerializer), product)
                        seen = seen or 1
                    }
                    1 -> {
                        grooming = input.d(descriptor, 1, e_2(StaticProductData.StaticProductDataSerializer), grooming)
                        seen = seen or 2
                    }
                    2 -> {
                        walking = input.d(descriptor, 2, e_2(StaticProductData.StaticProductDataSerializer), walking)
                        seen = seen or 4
                    }
                    else -> throw p_2(index)
                }
            }
            input.F(descriptor)

            return ShopifyProductStaticModel(
                seen = seen,
                product = product,
                grooming = grooming,
                walking = walking
            )
        }

        override fun c() {}

        override fun d(): Array<c20.b_2<*>> {
            // Entries are in the same order as the descriptor: product, grooming, walking.
            return arrayOf(e_2(StaticProductData.StaticProductDataSerializer), e_2(StaticProductData.StaticProductDataSerializer), e_2(StaticProductData.StaticProductDataSerializer))
        }
    }
}
