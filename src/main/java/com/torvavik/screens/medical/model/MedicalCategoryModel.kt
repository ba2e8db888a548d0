/*
 * Carries one medical category record, read from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and
 * CategoryParcelCreator.createFromParcel must handle the nine fields in the same order as the
 * constructor, or later reads land on the wrong fields. CREATOR exposes that creator under the
 * name the Android framework looks up.
 */
package com.torvavik.screens.medical.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvavik.screens.reminder.model.BgColor
import com.torvavik.screens.reminder.model.SeparatorColor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson's
 * reflection and the CREATOR lookup depend on.
 */
@Keep
data class MedicalCategoryModel(
    @b_2("bgColor")
    val bgColor: BgColor?,
    @b_2("creationTime")
    val creationTime: Long?,
    @b_2("displayableField")
    val displayableField: String?,
    @b_2("id")
    val id: Long?,
    @b_2("logoUrl")
    val logoUrl: String?,
    @b_2("name")
    val name: String?,
    @b_2("order")
    val order: Int?,
    @b_2("recentEntry")
    val recentEntry: String?,
    @b_2("separatorColor")
    val separatorColor: SeparatorColor?
): Parcelable {
    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested color writes its own fields straight after the flag, so the reader must
            // call BgColor.CREATOR directly and in this same position.
            bgColor.writeToParcel(parcel, flags)
        }
        if (creationTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(creationTime)
        }
        // Strings get no flag here, because writeString records null itself and readString gives
        // it back as null.
        parcel.writeString(displayableField)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(logoUrl)
        parcel.writeString(name)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(recentEntry)
        if (separatorColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            separatorColor.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalCategoryModel> = CategoryParcelCreator()
    }

    class CategoryParcelCreator : Parcelable.Creator<MedicalCategoryModel> {
        override fun createFromParcel(parcel: Parcel): MedicalCategoryModel {
            // Arguments run top to bottom and each one consumes the next value. For example, a
            // null id was written as a single 0, so the ternary returns null without reading a
            // long.
            return MedicalCategoryModel(
                if (parcel.readInt() == 0) null else BgColor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SeparatorColor.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The framework fills this array of the requested size afterwards.
         */
        override fun newArray(size: Int): Array<MedicalCategoryModel?> {
            return arrayOfNulls(size)
        }
    }


}
