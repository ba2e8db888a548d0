/*
 * Wraps an optional list of PriceBasedShippingRate and carries it across Android Parcels and
 * kotlinx decoding, keeping null distinct from empty in both. The parcel form is a presence flag,
 * then the size and each rate's own parcel data, and the CREATOR reads it back in that order. The
 * custom deserializer records in a single bit whether the key arrived. The secondary constructor
 * gives an absent key an empty list, while an explicit null stays null.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable as i_2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.SerializationException as p_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.encoding.Decoder as d_2
import kotlinx.serialization.builtins.ListSerializer as e_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Routes kotlinx serialization of this class through the nested serializer object below.
 */
@i_2(with = ShopifyShippingProfile.ShopifyShippingProfileSerializer::class)
data class ShopifyShippingProfile(
    @SerializedName("price_based_shipping_rates")
    val price_based_shipping_rates: List<PriceBasedShippingRate>? = emptyList()
) : Parcelable {
    // A field whose bit is unset in [seen] was absent from the input and takes its default.
    constructor(
        seen: Int,
        price_based_shipping_rates: List<PriceBasedShippingRate>?
    ) : this(
        if ((seen and 1) == 0) emptyList() else price_based_shipping_rates
    )

    /**
     * Null writes a lone 0, while a list writes 1, its size and then each rate. An empty list is
     * therefore written as 1, 0 and restored as empty rather than null.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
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
                // Reads the flag first and only then the size and rates. PriceBasedShippingRate's
                // creator must consume exactly what its writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): ShopifyShippingProfile? {
                    return ShopifyShippingProfile(
                        price_based_shipping_rates = if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<PriceBasedShippingRate>(size).apply {
                                repeat(size) { add(parcelableCreator<PriceBasedShippingRate>().createFromParcel(parcel)) }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ShopifyShippingProfile?> {
                    return arrayOfNulls(size)
                }
            }

    }

    internal object ShopifyShippingProfileSerializer : k0_2<ShopifyShippingProfile> {
        /**
         * The single optional element has a nullable list descriptor, so the key may be missing or
         * null.
         */
        override val descriptor: f_2 =
            buildClassSerialDescriptor("com.torvavik.screens.shop.model.ShopifyShippingProfile") {
                element("price_based_shipping_rates", e_2(PriceBasedShippingRate.serializer()).nullable.descriptor, isOptional = true)
            }

        /**
         * Returns the same descriptor as the property.
         */
        fun a(): f_2 = descriptor

        /**
         * Decodes index 0 and sets bit 1. A -1 ends the loop, and any other index throws
         * SerializationException.
         */
        override fun deserialize(decoder: d_2): ShopifyShippingProfile {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            input.decodeSequentially()
            var priceBasedShippingRates: List<PriceBasedShippingRate>? = null
            var done = true
            var seen = 0
            while (done) {
                val index = input.decodeElementIndex(descriptor)
                when(index) {
                    -1 -> done = false
                    0 -> {
                        // The element decoder is nullable, so a JSON null here leaves the local
                        // null with the bit still set.
                        priceBasedShippingRates = input.decodeNullableSerializableElement(descriptor, 0, e_2(PriceBasedShippingRate.serializer()), priceBasedShippingRates)
                        seen = seen or 1
                    }
                    else -> throw p_2("An unknown field for index $index")
                }
            }
            input.endStructure(descriptor)

            // Example: {} gives seen = 0 and an empty list, while {"price_based_shipping_rates":
            // null} gives seen = 1 and keeps null.
            return ShopifyShippingProfile(
                seen = seen,
                price_based_shipping_rates = priceBasedShippingRates
            )
        }

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ShopifyShippingProfile) {}

        /**
         * Returns the nullable list serializer matching the single descriptor element.
         */
        override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
            return arrayOf(e_2(PriceBasedShippingRate.serializer()).nullable)
        }
    }
}
