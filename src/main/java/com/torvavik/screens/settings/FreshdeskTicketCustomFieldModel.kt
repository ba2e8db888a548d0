/*
 * Holds one optional text field from a Freshdesk ticket's custom fields, which can be read from
 * JSON and passed between Android components as a Parcelable. writeToParcel and CREATOR must keep
 * the same single-string layout.
 */
package com.torvavik.screens.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.serialization.Serializable

/**
 * Gson maps issueTitle to the annotated JSON key. kotlinx.serialization ignores that Gson
 * annotation and uses the property name instead.
 */
@Serializable
@Keep
data class FreshdeskTicketCustomFieldModel(
    @field:JsonName("cf_choose_serviceproduct_type977288")
    val issueTitle: String? = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreshdeskTicketCustomFieldModel> =
            object : Parcelable.Creator<FreshdeskTicketCustomFieldModel> {
                override fun createFromParcel(parcel: Parcel): FreshdeskTicketCustomFieldModel {
                    // readString can return null, so a parcel round trip can turn the empty-string
                    // default into null.
                    return FreshdeskTicketCustomFieldModel(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FreshdeskTicketCustomFieldModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
