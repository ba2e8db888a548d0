/*
 * Models a discount offer that can be passed between Android components as a Parcelable and read
 * from JSON either by Gson, through the SerializedName keys, or by kotlinx.serialization, through
 * the hand-written OfferSerializer. The serializer's descriptor lists eleven optional elements in
 * the same order as the constructor parameters. Its deserialize method maps each decoded element
 * index to a local variable by that order and then builds the Offer. Fields missing from the input
 * get the same defaults the constructor declares: empty strings, a default DiscountDetails and
 * zero timestamps.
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

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Offer() builds an empty offer, and decoded input may leave out
 * any key.
 */
@Serializable(with = OfferSerializer::class)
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

}


/**
 * The descriptor is built once, when the object is first used, and is shared by every deserialize
 * call.
 */
object OfferSerializer : GeneratedSerializer<Offer> {
    override val descriptor: SerialDescriptor
    init {
        // The element order here fixes the indices 0 to 10 that deserialize switches on and that
        // childSerializers returns, so adding or reordering a property means changing all three
        // together; isOptional = true lets input leave out any key.
        val pluginGeneratedSerialDescriptor = buildClassSerialDescriptor("com.torvavik.screens.dogWalking.datamodel.Offer") {
            element("category", String.serializer().descriptor, isOptional = true)
            element("description", String.serializer().descriptor, isOptional = true)
            element("discountDetails", DiscountDetails.serializer().descriptor, isOptional = true)
            element("id", String.serializer().descriptor, isOptional = true)
            element("name", String.serializer().descriptor, isOptional = true)
            element("paymentMode", String.serializer().descriptor, isOptional = true)
            element("razorPayOfferId", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
            element("termsAndConditions", String.serializer().descriptor, isOptional = true)
            element("validityEnd", Long.serializer().descriptor, isOptional = true)
            element("validityStart", Long.serializer().descriptor, isOptional = true)
        }
        descriptor = pluginGeneratedSerialDescriptor
    }
    override fun deserialize(decoder: Decoder): Offer {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        c.decodeSequentially()
        // The strings start as null so that a missing key can be told apart and replaced with a
        // default at the end; the two Long fields start at 0L, which is the constructor default.
        var category: String? = null
        var description: String? = null
        var discountDetails: DiscountDetails? = null
        var id: String? = null
        var name: String? = null
        var paymentMode: String? = null
        var razorPayOfferId: String? = null
        var status: String? = null
        var termsAndConditions: String? = null
        var validityEnd: Long = 0L
        var validityStart: Long = 0L

        var continueLoop = true

        while (continueLoop) {
            // The decoder returns the descriptor index of the next key it reads, and -1 once the
            // object ends; for example, {"id":"x","validityEnd":5} gives 3, then 9, then -1.
            val s = c.decodeElementIndex(desc)
            when (s) {
                -1 -> continueLoop = false
                0 -> {
                    category = c.decodeStringElement(desc, 0)
                }
                1 -> {
                    description = c.decodeStringElement(desc, 1)
                }
                2 -> {
                    // The value decoded so far, which is null the first time, is passed as the
                    // previous value for the nested structure.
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
                else -> throw SerializationException("An unknown field for index $s")
            }
        }
        // The structure is closed only after the loop has reached -1, so the decoder has consumed
        // the whole object before the result is built.
        c.endStructure(desc)
        // The arguments follow the constructor order, and orEmpty and ?: turn keys that never
        // appeared into defaults; for example, input holding only "name" gives that name, "" for
        // the other strings, a default DiscountDetails and 0L for both timestamps.
        return Offer(category.orEmpty(), description.orEmpty(), discountDetails ?: DiscountDetails(), id.orEmpty(), name.orEmpty(), paymentMode.orEmpty(), razorPayOfferId.orEmpty(), status.orEmpty(), termsAndConditions.orEmpty(), validityEnd, validityStart)
    }

    // Encoding is not supported; nothing is written.
    override fun serialize(encoder: Encoder, value: Offer) {}

    /**
     * The array must keep the same order as the descriptor elements, with one serializer per
     * index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), DiscountDetails.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Long.serializer(), Long.serializer())
    }

}
