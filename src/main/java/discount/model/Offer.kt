package discount.model

import android.os.Parcelable

import c20.KSerializer
import c20.Serializable
import c20.UnknownFieldException

import e20.SerialDescriptor

import f20.Decoder
import f20.Encoder

import g20.GeneratedSerializer
import g20.LongSerializer
import g20.PluginGeneratedSerialDescriptor
import g20.StringSerializer

import kotlinx.parcelize.Parcelize

import vm.SerializedName

/**
 * Every property has a default, so an Offer can be built with no input. Decoding relies on these
 * same values when a key is missing.
 */
@Serializable
@Parcelize
data class Offer(

    @SerializedName("category")
    val category : String = "",

    @SerializedName("description")
    val description : String = "",

    @SerializedName("discountDetails")
    val discountDetails : DiscountDetails = DiscountDetails(),

    @SerializedName("id")
    val id : String = "",

    @SerializedName("name")
    val name : String = "",

    @SerializedName("paymentMode")
    val paymentMode : String = "",

    @SerializedName("razorPayOfferId")
    val razorPayOfferId : String = "",

    @SerializedName("status")
    val status : String = "",

    @SerializedName("termsAndConditions")
    val termsAndConditions : String = "",

    @SerializedName("validityEnd")
    val validityEnd : Long = 0L,

    @SerializedName("validityStart")
    val validityStart : Long = 0L
) : Parcelable {

    companion object {
        fun serializer(): KSerializer<Offer> = OfferSerializer
    }
}


/**
 * Hand-written serializer for Offer. Element indices 0 to 10 must keep the same order in the
 * descriptor, the decode branches, the constructor call and childSerializers.
 */
object OfferSerializer : GeneratedSerializer<Offer> {
    override val descriptor: SerialDescriptor
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.torvavik.screens.dogWalking.datamodel.Offer", this, 11)
        // Passing true marks each element optional, so a payload may leave out any key without
        // failing.
        pluginGeneratedSerialDescriptor.addElement("category", true)
        pluginGeneratedSerialDescriptor.addElement("description", true)
        pluginGeneratedSerialDescriptor.addElement("discountDetails", true)
        pluginGeneratedSerialDescriptor.addElement("id", true)
        pluginGeneratedSerialDescriptor.addElement("name", true)
        pluginGeneratedSerialDescriptor.addElement("paymentMode", true)
        pluginGeneratedSerialDescriptor.addElement("razorPayOfferId", true)
        pluginGeneratedSerialDescriptor.addElement("status", true)
        pluginGeneratedSerialDescriptor.addElement("termsAndConditions", true)
        pluginGeneratedSerialDescriptor.addElement("validityEnd", true)
        pluginGeneratedSerialDescriptor.addElement("validityStart", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
    override fun deserialize(decoder: Decoder): Offer {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        c.decodeSequentially()
        var category: String? = null
        var description: String? = null
        var discountDetails: DiscountDetails? = null
        var id: String? = null
        var name: String? = null
        var paymentMode: String? = null
        var razorPayOfferId: String? = null
        var status: String? = null
        var termsAndConditions: String? = null
        // The two Long fields start at 0L, so an absent validity bound decodes as 0L.
        var validityEnd: Long = 0L
        var validityStart: Long = 0L

        var continueLoop = true

        while (continueLoop) {
            // An index of -1 ends the loop. Any index above 10 throws UnknownFieldException.
            val s = c.decodeElementIndex(desc)
            when (s) {
                -1 -> continueLoop = false
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one. The same
                    // holds for every string and Long branch.
                    category = c.decodeStringElement(desc, 0)
                }
                1 -> {
                    description = c.decodeStringElement(desc, 1)
                }
                2 -> {
                    // The previous value is passed back in, so a repeated discountDetails key is
                    // decoded against what was already read.
                    discountDetails = c.decodeSerializableElement(desc, 2, DiscountDetails.serializer(), discountDetails)
                }
                3 -> {
                    id = c.decodeStringElement(desc, 3)
                }
                4 -> {
                    name = c.decodeStringElement(desc, 4)
                }
                5 -> {
                    paymentMode = c.decodeStringElement(desc, 5)
                }
                6 -> {
                    razorPayOfferId = c.decodeStringElement(desc, 6)
                }
                7 -> {
                    status = c.decodeStringElement(desc, 7)
                }
                8 -> {
                    termsAndConditions = c.decodeStringElement(desc, 8)
                }
                9 -> {
                    validityEnd = c.decodeLongElement(desc, 9)
                }
                10 -> {
                    validityStart = c.decodeLongElement(desc, 10)
                }
                else -> throw UnknownFieldException(s)
            }
        }
        // The structure must be closed only after the loop has consumed every element.
        c.endStructure(desc)
        // Strings that were never seen become "" and a missing discountDetails becomes a fresh
        // DiscountDetails(). This matches the constructor defaults.
        return Offer(category.orEmpty(), description.orEmpty(), discountDetails ?: DiscountDetails(), id.orEmpty(), name.orEmpty(), paymentMode.orEmpty(), razorPayOfferId.orEmpty(), status.orEmpty(), termsAndConditions.orEmpty(), validityEnd, validityStart)
    }

    // Encoding is not supported; nothing is written.
    override fun serialize(encoder: Encoder, value: Offer) {}

    /**
     * Entries are listed in element-index order, with one serializer per descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, DiscountDetails.serializer(), StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, LongSerializer, LongSerializer)
    }

}
