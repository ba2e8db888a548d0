/*
 * Holds one applied discount (code, type, numeric value, target and a Long id) and carries it
 * across Android Parcels and kotlinx decoding, while the @SerializedName names serve Gson.
 * writeToParcel and the CREATOR mirror each other field by field. The hand-written deserializer
 * walks a five-element descriptor and records which keys arrived in a bit mask. It then passes
 * that mask to the secondary constructor, so absent keys take the primary constructor's defaults.
 * The descriptor's element order, the when branches, the bit values and childSerializers must stay
 * in step.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable as i_2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.SerializationException as p_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.encoding.Decoder as d_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Routes kotlinx serialization of this class through the nested serializer object below.
 */
@i_2(with = AppliedDiscountModel.AppliedDiscountModelSerializer::class)
data class AppliedDiscountModel constructor(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("value")
    val value: Double? = 0.0,
    @SerializedName("target")
    val target: String? = null,
    @SerializedName("shopifyDiscountId")
    val shopifyDiscountId: Long? = null
) : Parcelable {
    // Fields whose bit is unset in [seen] were absent from the input and take their defaults.
    constructor(
        seen: Int,
        code: String?,
        type: String?,
        value: Double?,
        target: String?,
        shopifyDiscountId: Long?
    ) : this(
        if ((seen and 1) == 0) "" else code,
        if ((seen and 2) == 0) "" else type,
        if ((seen and 4) == 0) 0.0 else value,
        if ((seen and 8) == 0) null else target,
        if ((seen and 0x10) == 0) null else shopifyDiscountId
    )

    /**
     * Writes code, type, value, target and the id in that order. createFromParcel must read them
     * in exactly this order, because a Parcel carries no field names.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(code)
        parcel.writeString(type)
        // A nullable number gets an int presence flag first: 12.5 is written as 1 and then 12.5,
        // and null as a lone 0, so the reader can restore null rather than 0.0.
        value?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(target)
        // The id uses the same flag scheme, so a missing id comes back as null.
        shopifyDiscountId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedDiscountModel?> =
            object : Parcelable.Creator<AppliedDiscountModel?> {
                // Reads in writeToParcel's order. Each flag int decides whether a double or long
                // follows, so a mismatch shifts every later read.
                override fun createFromParcel(parcel: Parcel): AppliedDiscountModel? {
                    return AppliedDiscountModel(
                        code = parcel.readString(),
                        type = parcel.readString(),
                        value = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        target = parcel.readString(),
                        shopifyDiscountId = if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<AppliedDiscountModel?> {
                    return arrayOfNulls(size)
                }
            }

    }

    internal object AppliedDiscountModelSerializer : k0_2<AppliedDiscountModel> {
        /**
         * Element indices 0–4 follow declaration order and are the indices deserialize switches
         * on. Every element is nullable and optional, so a key may be missing or null.
         */
        override val descriptor: f_2 =
            buildClassSerialDescriptor("com.torvavik.screens.shop.model.AppliedDiscountModel") {
                element("code", String.serializer().nullable.descriptor, isOptional = true)
                element("type", String.serializer().nullable.descriptor, isOptional = true)
                element("value", Double.serializer().nullable.descriptor, isOptional = true)
                element("target", String.serializer().nullable.descriptor, isOptional = true)
                element("shopifyDiscountId", Long.serializer().nullable.descriptor, isOptional = true)
            }

        /**
         * Returns the same descriptor as the property.
         */
        fun a(): f_2 = descriptor

        /**
         * Reads keys in whatever order the decoder reports them until it returns -1, decoding each
         * into its local and setting that field's bit. An index outside 0–4 throws
         * SerializationException.
         */
        override fun deserialize(decoder: d_2): AppliedDiscountModel {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            input.decodeSequentially()
            var code: String? = null
            var type: String? = null
            var value: Double? = null
            var target: String? = null
            var shopifyDiscountId: Long? = null
            var done = true
            // Keys seen so far: bit 1 code, 2 type, 4 value, 8 target, 0x10 id.
            var seen = 0
            while (done) {
                val index = input.decodeElementIndex(descriptor)
                when(index) {
                    -1 -> done = false
                    0 -> {
                        code = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), code)
                        seen = seen or 1
                    }
                    1 -> {
                        type = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                        seen = seen or 2
                    }
                    2 -> {
                        value = input.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), value)
                        seen = seen or 4
                    }
                    3 -> {
                        target = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), target)
                        seen = seen or 8
                    }
                    4 -> {
                        shopifyDiscountId = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), shopifyDiscountId)
                        seen = seen or 0x10
                    }
                    else -> throw p_2("An unknown field for index $index")
                }
            }
            // Closes the structure opened by beginStructure and must run after the loop has
            // finished.
            input.endStructure(descriptor)

            // Example: input {"value": 5.0, "code": null} gives seen = 1 or 4 = 5. Code keeps the
            // explicit null and value is 5.0, while type takes its default and target and id stay
            // null.
            return AppliedDiscountModel(
                seen = seen,
                code = code,
                type = type,
                value = value,
                target = target,
                shopifyDiscountId = shopifyDiscountId
            )
        }

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AppliedDiscountModel) {}

        /**
         * Returns one nullable serializer per element, in descriptor index order.
         */
        override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
            return arrayOf(String.serializer().nullable, String.serializer().nullable, Double.serializer().nullable, String.serializer().nullable, Long.serializer().nullable)
        }
    }
}
