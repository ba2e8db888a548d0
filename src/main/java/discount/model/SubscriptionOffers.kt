/*
 * Pairs an optional Offer with a payment mode and a plan code, both as a Parcelable and as data
 * read from JSON through Gson keys or SubscriptionOffersSerializer. The serializer decodes the
 * nested offer by passing it to OfferSerializer in nullable form, so an explicit null and a
 * missing key both leave offer null. Missing strings become empty. The descriptor element order 0
 * to 2 must match both the when branches in deserialize and childSerializers.
 */
package discount.model

import android.os.Parcelable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

import kotlinx.serialization.builtins.nullable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nested DiscountDetails in Offer, offer defaults to null, so callers have to handle a
 * SubscriptionOffers with no offer.
 */
@Serializable(with = SubscriptionOffersSerializer::class)
@Parcelize
 data class SubscriptionOffers(
     @SerializedName("offer") val offer: Offer? = null,
     @SerializedName("paymentMode") val paymentMode: String = "",
     @SerializedName("planCode") val planCode: String = ""
) : Parcelable {

}


object SubscriptionOffersSerializer : GeneratedSerializer<SubscriptionOffers> {
    override val descriptor: SerialDescriptor
    init {
        val pluginGeneratedSerialDescriptor = buildClassSerialDescriptor("com.torvavik.screens.dogWalking.datamodel.SubscriptionOffers") {
            // The nullable descriptor marks this element as one that may hold a null value,
            // matching the nullable decode at index 0.
            element("offer", OfferSerializer.nullable.descriptor, isOptional = true)
            element("paymentMode", String.serializer().descriptor, isOptional = true)
            element("planCode", String.serializer().descriptor, isOptional = true)
        }
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun deserialize(decoder: Decoder): SubscriptionOffers {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        c.decodeSequentially()
        // offer keeps null when the key is absent, and the two strings fall back to empty after
        // the loop.
        var offer: Offer? = null
        var paymentMode: String? = null
        var planCode: String? = null

        var continueLoop = true

        while (continueLoop) {
            val s = c.decodeElementIndex(desc)
            when (s) {
                -1 -> continueLoop = false
                0 -> {
                    // The nullable element decode handles a null token itself and hands only
                    // non-null objects to OfferSerializer.
                    offer = c.decodeNullableSerializableElement(desc, 0, OfferSerializer, offer)
                }
                1 -> {
                    paymentMode = c.decodeStringElement(desc, 1)
                }
                2 -> {
                    planCode = c.decodeStringElement(desc, 2)
                }
                else -> throw SerializationException("An unknown field for index $s")
            }
        }
        // The structure is closed after the -1 index, once every key present in the input has been
        // read.
        c.endStructure(desc)
        // offer is passed through as-is and may be null, while paymentMode and planCode become ""
        // when their keys were missing.
        return SubscriptionOffers(offer, paymentMode.orEmpty(), planCode.orEmpty())
    }

    // Encoding is not supported; nothing is written.
    override fun serialize(encoder: Encoder, value: SubscriptionOffers) {}

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 uses the nullable form of OfferSerializer to match the nullable decode in
        // deserialize.
        return arrayOf(OfferSerializer.nullable, String.serializer(), String.serializer())
    }

}
