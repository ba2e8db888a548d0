/*
 * Models an optional alpha value plus three optional integer colour components, filled from JSON
 * by Gson through the annotated keys and passed between Android components as a Parcelable.
 * Because a Parcel stores no field names, writeToParcel and the Parcel constructor must handle the
 * fields in the same order (alpha, blue, greed, red) with the same flag-then-value layout, and
 * CREATOR routes every unparcel through that constructor.
 */
package com.torvavik.screens.reminder.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keeps the class and its members through code shrinking, so the reflective JSON mapping still
 * finds them by name.
 */
@Keep
data class SeparatorColor(
    @b_2("alpha")
    val alpha: Double?,
    @b_2("blueHexCode")
    val blueHexCode: Int?,
    @b_2("greedHexCode")
    val greedHexCode: Int?,
    @b_2("redHexCode")
    val redHexCode: Int?
) : Parcelable {
    /**
     * Any nonzero flag counts as present, and a null field consumes only its flag int, so
     * reordering these reads would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, alpha = 0.5 writes int 1 then double 0.5, while alpha = null writes only
        // int 0.
        alpha.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        blueHexCode.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        greedHexCode.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        redHexCode.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeparatorColor> {
            override fun createFromParcel(parcel: Parcel): SeparatorColor {
                return SeparatorColor(parcel)
            }

            override fun newArray(size: Int): Array<SeparatorColor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
