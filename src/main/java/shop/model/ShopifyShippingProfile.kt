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

/**
 * The list is nullable and defaults to empty, so null and an empty list are separate states, and
 * the parcel keeps them apart.
 */
@i_2
data class ShopifyShippingProfile(
    @vm.b_2("price_based_shipping_rates")
    val price_based_shipping_rates: List<PriceBasedShippingRate>? = emptyList()
) : Parcelable {
    // A field whose bit is unset in [seen] was absent from the input and takes its default.
    constructor(
        seen: Int,
        price_based_shipping_rates: List<PriceBasedShippingRate>?
    ) : this(
        if ((seen and 1) == 0) emptyList() else price_based_shipping_rates
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // A null list writes only 0. An empty list writes 1 and then a size of 0. A non-empty list
        // writes 1, its size and then each rate.
        price_based_shipping_rates?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { rate ->
                rate.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopifyShippingProfile?> =
            object : Parcelable.Creator<ShopifyShippingProfile?> {
                override fun createFromParcel(parcel: Parcel): ShopifyShippingProfile? {
                    // The presence flag is read before the size, in the order writeToParcel wrote
                    // them. A 0 flag yields null.
                    return ShopifyShippingProfile(
                        price_based_shipping_rates = if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<PriceBasedShippingRate>(size).apply {
                                repeat(size) { add(PriceBasedShippingRate.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ShopifyShippingProfile?> {
                    return arrayOfNulls(size)
                }
            }

        fun serializer(): c20.b_2<ShopifyShippingProfile> = ShopifyShippingProfileSerializer
    }

    internal object ShopifyShippingProfileSerializer : k0_2<ShopifyShippingProfile> {
        val descriptor: w1_2 =
            w1_2("com.torvavik.screens.shop.model.ShopifyShippingProfile", this, 1).apply {
                // This single entry uses index 0, which maps to bit 1 in seen.
                k("price_based_shipping_rates", true)
            }

        override fun a(): f_2 = descriptor

        override fun b(decoder: d_2): ShopifyShippingProfile {
            val descriptor = descriptor
            val input = decoder.g(descriptor)
            input.f()
            var priceBasedShippingRates: List<PriceBasedShippingRate>? = null
            var done = true
            // Without bit 1 the list falls back to empty. A null read from the input keeps null.
            var seen = 0
            while (done) {
                val index = input.s(descriptor)
                when(index) {
                    -1 -> done = false
                    0 -> {
                        priceBasedShippingRates = input.o(descriptor, 0, e_2(PriceBasedShippingRate.Serializer), priceBasedShippingRates)
                        seen = seen or 1
                    }
                    else -> throw p_2(index)
                }
            }
            input.F(descriptor)

            return ShopifyShippingProfile(
                seen = seen,
                price_based_shipping_rates = priceBasedShippingRates
            )
        }

        override fun c() {}

        override fun d(): Array<c20.b_2<*>> {
            return arrayOf(d20.a_2.a(e_2(PriceBasedShippingRate.Serializer)))
        }
    }
}
