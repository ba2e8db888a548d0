/*
 * Describes a product image record that can be read from JSON and passed between Android
 * components. JSON keys are named twice, by the Gson SerializedName annotations on the properties
 * and by the element names in ImageSerializer's descriptor, and both use the same snake_case keys.
 * ImageSerializer.deserialize walks the input keys, stores each value and sets a presence bit for
 * it, then hands the bit mask to the secondary constructor. That constructor replaces absent
 * values with the same defaults the primary constructor declares. writeToParcel and
 * ImageCreator.createFromParcel must keep the same field order and the same null-flag layout,
 * because a Parcel is read back strictly in the order it was written.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable as i_2
import kotlinx.serialization.SerializationException as p_2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.encoding.Decoder as d_2
import kotlinx.serialization.builtins.ListSerializer as e_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Ties kotlinx serialization of Image to the hand-written ImageSerializer below instead of a
 * generated one.
 */
@i_2(with = Image.ImageSerializer::class)
data class Image(
    @SerializedName("admin_graphql_api_id")
    val adminGraphqlApiId: String? = "",
    @SerializedName("alt")
    val alt: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("height")
    val height: Int? = 0,
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("position")
    val position: Int? = 0,
    @SerializedName("product_id")
    val productId: Long? = 0,
    @SerializedName("src")
    val src: String? = "",
    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("variant_ids")
    val variantIds: List<Long>? = emptyList(),
    @SerializedName("width")
    val width: Int? = 0
) : Parcelable {
    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR. JvmField
         * turns this property into that static field instead of a getter on the companion.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()

    }

    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Reads the fields in exactly the order writeToParcel writes them. Each nullable
            // number and the list start with an int flag: 0 means null and nothing more follows,
            // and any other value means the value follows. For variantIds the flag is followed by
            // a count and that many longs, so flag 1 with count 0 gives an empty list, not null.
            return Image(
                adminGraphqlApiId = parcel.readString(),
                alt = parcel.readString(),
                createdAt = parcel.readString(),
                height = if (parcel.readInt() == 0) null else parcel.readInt(),
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                position = if (parcel.readInt() == 0) null else parcel.readInt(),
                productId = if (parcel.readInt() == 0) null else parcel.readLong(),
                src = parcel.readString(),
                updatedAt = parcel.readString(),
                variantIds = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readLong() },
                width = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            // Returns a new array of nulls of the requested size, as Parcelable.Creator requires
            // for typed arrays.
            return arrayOfNulls(size)
        }
    }

    // Used by the serializer: each bit of seen marks a property present in the input,
    // the others take their default values.
    constructor(
        seen: Int,
        adminGraphqlApiId: String?,
        alt: String?,
        createdAt: String?,
        height: Int?,
        id: Long?,
        position: Int?,
        productId: Long?,
        src: String?,
        updatedAt: String?,
        variantIds: List<Long>?,
        width: Int?
    ) : this(
        if ((seen and 1) == 0) "" else adminGraphqlApiId,
        if ((seen and 2) == 0) "" else alt,
        if ((seen and 4) == 0) "" else createdAt,
        if ((seen and 8) == 0) 0 else height,
        if ((seen and 0x10) == 0) 0L else id,
        if ((seen and 0x20) == 0) 0 else position,
        if ((seen and 0x40) == 0) 0L else productId,
        if ((seen and 0x80) == 0) "" else src,
        if ((seen and 0x100) == 0) "" else updatedAt,
        if ((seen and 0x200) == 0) emptyList() else variantIds,
        if ((seen and 0x400) == 0) 0 else width
    )

    override fun toString(): String {
        // Prints the JSON key names instead of the Kotlin property names, replacing the text a
        // data class would produce by default.
        return "Image(admin_graphql_api_id=$adminGraphqlApiId, alt=$alt, created_at=$createdAt, height=$height, " +
            "id=$id, position=$position, product_id=$productId, src=$src, updated_at=$updatedAt, " +
            "variant_ids=$variantIds, width=$width)"
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written without a flag because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(adminGraphqlApiId)
        parcel.writeString(alt)
        parcel.writeString(createdAt)
        // In the non-null case the inner writeInt(1) runs while the branch is evaluated, then the
        // outer call writes height, which gives flag 1 followed by the value. The null case writes
        // only the 0 flag. The smart cast to Int works because height is a val.
        parcel.writeInt(
            if (height == null) {
                0
            } else {
                parcel.writeInt(1)
                height
            }
        )
        // Uses the same flag-then-value layout as height, written as if/else and with a long
        // payload.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeInt(
            if (position == null) {
                0
            } else {
                parcel.writeInt(1)
                position
            }
        )
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
        parcel.writeString(src)
        parcel.writeString(updatedAt)
        // Writes the flag, then the size, then each id. The reader sizes its list from this count.
        if (variantIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variantIds.size)
            for (variantId in variantIds) {
                parcel.writeLong(variantId)
            }
        }
        // width is written last, matching its position as the last read in createFromParcel.
        parcel.writeInt(
            if (width == null) {
                0
            } else {
                parcel.writeInt(1)
                width
            }
        )
    }

    object ImageSerializer : k0_2<Image> {
        /**
         * Element positions fix the indices that decodeElementIndex returns. Index i maps to mask
         * bit 1 shl i in deserialize and to the same bit in the secondary constructor; for
         * example, width at index 10 maps to bit 1024 (0x400). Every element is optional and
         * nullable, so both a missing key and an explicit null decode.
         */
        override val descriptor: f_2 =
            buildClassSerialDescriptor("com.torvavik.screens.shop.model.Image") {
                element("admin_graphql_api_id", String.serializer().nullable.descriptor, isOptional = true)
                element("alt", String.serializer().nullable.descriptor, isOptional = true)
                element("created_at", String.serializer().nullable.descriptor, isOptional = true)
                element("height", Int.serializer().nullable.descriptor, isOptional = true)
                element("id", Long.serializer().nullable.descriptor, isOptional = true)
                element("position", Int.serializer().nullable.descriptor, isOptional = true)
                element("product_id", Long.serializer().nullable.descriptor, isOptional = true)
                element("src", String.serializer().nullable.descriptor, isOptional = true)
                element("updated_at", String.serializer().nullable.descriptor, isOptional = true)
                element("variant_ids", e_2(Long.serializer()).nullable.descriptor, isOptional = true)
                element("width", Int.serializer().nullable.descriptor, isOptional = true)
            }

        fun a(): f_2 {
            return descriptor
        }

        override fun deserialize(decoder: d_2): Image {
            val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
            // The returned flag is ignored, so elements are always read through the index loop
            // below.
            input.decodeSequentially()
            // Values are held as Any? because each element is decoded with its own serializer.
            // They are cast back when the Image is built.
            var height: Any? = null
            var adminGraphqlApiId: Any? = null
            var width: Any? = null
            var position: Any? = null
            var createdAt: Any? = null
            var id: Any? = null
            var productId: Any? = null
            var variantIds: Any? = null
            var alt: Any? = null
            var src: Any? = null
            var updatedAt: Any? = null
            var reading = true
            // Holds the presence bits. A key seen twice sets its bit again, and the later decoded
            // value is the one stored.
            var mask = 0
            while (reading) {
                val index: Int = input.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Indices 0 to 10 follow the
                // descriptor order, and any other index throws SerializationException.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        adminGraphqlApiId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), adminGraphqlApiId)
                        mask = mask or 1
                    }

                    1 -> {
                        alt = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), alt)
                        mask = mask or 2
                    }

                    2 -> {
                        createdAt = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), createdAt)
                        mask = mask or 4
                    }

                    3 -> {
                        height = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), height)
                        mask = mask or 8
                    }

                    4 -> {
                        id = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), id)
                        mask = mask or 16
                    }

                    5 -> {
                        position = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), position)
                        mask = mask or 32
                    }

                    6 -> {
                        productId = input.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), productId)
                        mask = mask or 64
                    }

                    7 -> {
                        src = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), src)
                        mask = mask or 128
                    }

                    8 -> {
                        updatedAt = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), updatedAt)
                        mask = mask or 256
                    }

                    9 -> {
                        variantIds = input.decodeNullableSerializableElement(descriptor, 9, e_2(Long.serializer()), variantIds)
                        mask = mask or 512
                    }

                    10 -> {
                        width = input.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), width)
                        mask = mask or 1024
                    }

                    else -> throw p_2("An unknown field for index $index")
                }
            }
            // Runs after the loop so the decoder can close the structure before the Image is
            // returned.
            input.endStructure(descriptor)
            // The mask, not the stored values, decides where defaults apply. A key present as null
            // keeps null because its bit is set, while an absent key is also null here but becomes
            // the default. Example: input with only id and src gives mask 16 or 128 = 144, so id
            // and src come from the input, the other strings default to "", the numbers to 0 and
            // variantIds to an empty list.
            return Image(
                mask, adminGraphqlApiId as String?, alt as String?, createdAt as String?,
                height as Int?, id as Long?, position as Int?, productId as Long?, src as String?,
                updatedAt as String?, variantIds as List<Long>?, width as Int?
            )
        }

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Image) {}

        /**
         * The order must match the descriptor's element indices, because each entry serves the
         * element at the same position.
         */
        override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Int.serializer().nullable,
                Long.serializer().nullable,
                Int.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                e_2(Long.serializer()).nullable,
                Int.serializer().nullable
            )
        }
    }
}
