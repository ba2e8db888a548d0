package shop.model

import android.os.Parcel
import android.os.Parcelable
import c20.i_2
import c20.p_2
import e20.f_2
import f20.d_2
import g20.b0_2
import g20.e1_2
import g20.k0_2
import g20.l2_2
import g20.w1_2

/**
 * Defaults differ by field: code and type start as "", value as 0.0, and target and
 * shopifyDiscountId as null.
 */
@i_2
data class AppliedDiscountModel constructor(
    @vm.b_2("code")
    val code: String? = "",
    @vm.b_2("type")
    val type: String? = "",
    @vm.b_2("value")
    val value: Double? = 0.0,
    @vm.b_2("target")
    val target: String? = null,
    @vm.b_2("shopifyDiscountId")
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

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order must match the read order in createFromParcel: code, type, flag and
        // value, target, flag and id. Moving one field shifts every field read after it.
        parcel.writeString(code)
        parcel.writeString(type)
        // A presence int goes before the Double so a null value survives the round trip. The
        // writer puts 1 and then the double, or 0 alone.
        value?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(target)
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
                override fun createFromParcel(parcel: Parcel): AppliedDiscountModel? {
                    // Reads in exactly the order writeToParcel wrote. A 0 flag gives null and
                    // skips the number.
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

        fun serializer(): c20.b_2<AppliedDiscountModel> = AppliedDiscountModelSerializer
    }

    internal object AppliedDiscountModelSerializer : k0_2<AppliedDiscountModel> {
        val descriptor: w1_2 =
            w1_2("com.torvavik.screens.shop.model.AppliedDiscountModel", this, 5).apply {
                k("code", true)
                k("type", true)
                k("value", true)
                k("target", true)
                k("shopifyDiscountId", true)
            }

        override fun a(): f_2 = descriptor

        override fun b(decoder: d_2): AppliedDiscountModel {
            val descriptor = descriptor
            val input = decoder.g(descriptor)
            input.f()
            var code: String? = null
            var type: String? = null
            var value: Double? = null
            var target: String? = null
            var shopifyDiscountId: Long? = null
            // The loop runs while this stays true. Index -1 clears it and ends the loop.
            var done = true
            // For example, input holding only code and value gives seen = 1 or 4 = 5. So type
            // falls back to "", and target and shopifyDiscountId fall back to null.
            var seen = 0
            while (done) {
                val index = input.s(descriptor)
                when(index) {
                    -1 -> done = false
                    0 -> {
                        code = input.o(descriptor, 0, l2_2.a, code)
                        seen = seen or 1
                    }
                    1 -> {
                        type = input.o(descriptor, 1, l2_2.a, type)
                        seen = seen or 2
                    }
                    2 -> {
                        value = input.o(descriptor, 2, b0_2.a, value)
                        seen = seen or 4
                    }
                    3 -> {
                        target = input.o(descriptor, 3, l2_2.a, target)
                        seen = seen or 8
                    }
                    4 -> {
                        shopifyDiscountId = input.o(descriptor, 4, e1_2.a, shopifyDiscountId)
                        seen = seen or 0x10
                    }
                    else -> throw p_2(index)
                }
            }
            input.F(descriptor)

            // A field that is present with a null value keeps null. Only a field that is absent
            // gets its default.
            return AppliedDiscountModel(
                seen = seen,
                code = code,
                type = type,
                value = value,
                target = target,
                shopifyDiscountId = shopifyDiscountId
            )
        }

        override fun c() {}

        override fun d(): Array<c20.b_2<*>> {
            return arrayOf(d20.a_2.a(l2_2.a), d20.a_2.a(l2_2.a), d20.a_2.a(b0_2.a), d20.a_2.a(l2_2.a), d20.a_2.a(e1_2.a))
        }
    }
}
