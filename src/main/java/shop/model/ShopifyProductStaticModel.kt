/*
 * Groups three lists of StaticProductDataModel (product, grooming and walking), each defaulting to
 * empty, and carries them across Android Parcels and kotlinx decoding. writeToParcel stores each
 * list as its size followed by every element's own parcel output. The CREATOR reads the three
 * lists back in the same order through StaticProductDataModel's creator. The custom deserializer
 * decodes lists by element index and records which ones arrived in a bit mask. The secondary
 * constructor then replaces any absent list with an empty one. The descriptor order, when
 * branches, bits and childSerializers must stay aligned.
 */
package shop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable as i_2
import kotlinx.serialization.SerializationException as p_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.encoding.Decoder as d_2
import kotlinx.serialization.builtins.ListSerializer as e_2
import kotlinx.serialization.internal.GeneratedSerializer as k0_2
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import java.util.ArrayList

/**
 * Routes kotlinx serialization of this class through the nested serializer object below.
 */
@i_2(with = ShopifyProductStaticModel.ShopifyProductStaticModelSerializer::class)
data class ShopifyProductStaticModel(
    @SerializedName("product")
    val product: List<StaticProductDataModel> = emptyList(),
    @SerializedName("grooming")
    val grooming: List<StaticProductDataModel> = emptyList(),
    @SerializedName("walking")
    val walking: List<StaticProductDataModel> = emptyList()
) : Parcelable {
    // Fields whose bit is unset in [seen] were absent from the input and take their defaults.
    constructor(
        seen: Int,
        product: List<StaticProductDataModel>?,
        grooming: List<StaticProductDataModel>?,
        walking: List<StaticProductDataModel>?
    ) : this(
        if ((seen and 1) == 0) emptyList() else product!!,
        if ((seen and 2) == 0) emptyList() else grooming!!,
        if ((seen and 4) == 0) emptyList() else walking!!
    )

    /**
     * Writes each list as its size and then every element's writeToParcel output, in the order
     * product, grooming, walking. For example, 2 products, no grooming and 1 walking entry write
     * 2, two payloads, 0, 1, one payload.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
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
                // Mirrors writeToParcel by reading a size and then that many elements through the
                // creator that parcelize resolves for StaticProductDataModel. That creator must
                // consume exactly what the element's writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): ShopifyProductStaticModel? {
                    // The size presizes the ArrayList. A size of 0 yields an empty list without
                    // reading any elements.
                    val product = parcel.readInt().let { size ->
                        ArrayList<StaticProductDataModel>(size).apply {
                            repeat(size) { add(parcelableCreator<StaticProductDataModel>().createFromParcel(parcel)) }
                        }
                    }

                    // Grooming and then walking are read the same way, and their order must match
                    // writeToParcel's.
                    val grooming = parcel.readInt().let { size ->
                        ArrayList<StaticProductDataModel>(size).apply {
                            repeat(size) { add(parcelableCreator<StaticProductDataModel>().createFromParcel(parcel)) }
                        }
                    }

                    val walking = parcel.readInt().let { size ->
                        ArrayList<StaticProductDataModel>(size).apply {
                            repeat(size) { add(parcelableCreator<StaticProductDataModel>().createFromParcel(parcel)) }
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

    }

    internal object ShopifyProductStaticModelSerializer : k0_2<ShopifyProductStaticModel> {
        /**
         * Indices 0–2 follow declaration order, and each element is an optional, non-nullable list
         * of StaticProductDataModel.
         */
        override val descriptor: f_2 =
            buildClassSerialDescriptor("com.torvavik.screens.shop.model.ShopifyProductStaticModel") {
                element("product", e_2(StaticProductDataModel.serializer()).descriptor, isOptional = true)
                element("grooming", e_2(StaticProductDataModel.serializer()).descriptor, isOptional = true)
                element("walking", e_2(StaticProductDataModel.serializer()).descriptor, isOptional = true)
            }

        /**
         * Returns the same descriptor as the property.
         */
        fun a(): f_2 = descriptor

        /**
         * Loops until the decoder returns -1, decoding each reported list into its local and
         * setting bit 1, 2 or 4 in seen. Any other index throws SerializationException.
         */
        override fun deserialize(decoder: d_2): ShopifyProductStaticModel {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            input.decodeSequentially()
            var product: List<StaticProductDataModel>? = null
            var grooming: List<StaticProductDataModel>? = null
            var walking: List<StaticProductDataModel>? = null
            var done = true
            var seen = 0
            while (done) {
                val index = input.decodeElementIndex(descriptor)
                when(index) {
                    -1 -> done = false
                    0 -> {
                        product = input.decodeSerializableElement(descriptor, 0, e_2(StaticProductDataModel.serializer()), product)
                        seen = seen or 1
                    }
                    1 -> {
                        grooming = input.decodeSerializableElement(descriptor, 1, e_2(StaticProductDataModel.serializer()), grooming)
                        seen = seen or 2
                    }
                    2 -> {
                        walking = input.decodeSerializableElement(descriptor, 2, e_2(StaticProductDataModel.serializer()), walking)
                        seen = seen or 4
                    }
                    else -> throw p_2("An unknown field for index $index")
                }
            }
            // Closes the structure opened by beginStructure after every key has been read.
            input.endStructure(descriptor)

            // Example: input holding only "walking" gives seen = 4, so product and grooming become
            // empty lists. A set bit means the list came from decodeSerializableElement and is
            // non-null, so the constructor's !! holds here. A direct caller passing a set bit with
            // a null list would get a NullPointerException.
            return ShopifyProductStaticModel(
                seen = seen,
                product = product,
                grooming = grooming,
                walking = walking
            )
        }

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ShopifyProductStaticModel) {}

        /**
         * Returns one list serializer per element, in descriptor index order.
         */
        override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
            return arrayOf(e_2(StaticProductDataModel.serializer()), e_2(StaticProductDataModel.serializer()), e_2(StaticProductDataModel.serializer()))
        }
    }
}
