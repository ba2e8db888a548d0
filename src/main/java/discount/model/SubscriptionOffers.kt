package discount.model

import android.os.Parcelable

import c20.KSerializer
import c20.Serializable
import c20.UnknownFieldException

import e20.SerialDescriptor

import f20.Decoder
import f20.Encoder

import g20.GeneratedSerializer
import g20.PluginGeneratedSerialDescriptor
import g20.StringSerializer

import d20.nullable

import kotlinx.parcelize.Parcelize

import vm.SerializedName

/**
 * Unlike the other fields, offer defaults to null rather than an empty Offer.
 */
@Serializable
@Parcelize
 data class SubscriptionOffers(
     @SerializedName("offer") val offer: Offer? = null,
     @SerializedName("paymentMode") val paymentMode: String = "",
     @SerializedName("planCode") val planCode: String = ""
) : Parcelable {

    companion object {
        fun serializer(): KSerializer<SubscriptionOffers> = SubscriptionOffersSerializer
    }
}


object SubscriptionOffersSerializer : GeneratedSerializer<SubscriptionOffers> {
    override val descriptor: SerialDescriptor
    init {
        // The count of 3 must match the number of addElement calls and the decode branches.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.torvavik.screens.dogWalking.datamodel.SubscriptionOffers", this, 3)
        pluginGeneratedSerialDescriptor.addElement("offer", true)
        pluginGeneratedSerialDescriptor.addElement("paymentMode", true)
        pluginGeneratedSerialDescriptor.addElement("planCode", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun deserialize(decoder: Decoder): SubscriptionOffers {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        c.decodeSequentially()
        var offer: Offer? = null
        var paymentMode: String? = null
        var planCode: String? = null

        var continueLoop = true

        while (continueLoop) {
            val s = c.decodeElementIndex(desc)
            when (s) {
                -1 -> continueLoop = false
                0 -> {
                    // The nullable decode accepts an explicit null as well as an object. In both
                    // the null and absent cases, offer stays null.
                    offer = c.decodeNullableSerializableElement(desc, 0, Offer.serializer(), offer)
                }
                1 -> {
                    paymentMode = c.decodeStringElement(desc, 1)
                }
                2 -> {
                    planCode = c.decodeStringElement(desc, 2)
                }
                else -> throw UnknownFieldException(s)
            }
        }
        c.endStructure(desc)
        // Absent strings become "", but offer is passed through and may be null.
        return SubscriptionOffers(offer, paymentMode.orEmpty(), planCode.orEmpty())
    }

    // Encoding is not supported; nothing is written.
    override fun serialize(encoder: Encoder, value: SubscriptionOffers) {}

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 uses the nullable form of Offer.serializer() to match the nullable decode in
        // deserialize.
        return arrayOf(Offer.serializer().nullable, StringSerializer, StringSerializer)
    }

}
