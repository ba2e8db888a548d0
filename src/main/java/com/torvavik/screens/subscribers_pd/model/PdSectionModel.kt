/*
 * Holds one section with optional visibility, a nested Priority, its sub-sections and an untyped
 * data payload, and moves it through an Android Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so both sides must change together.
 */
package com.torvavik.screens.subscribers_pd.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PdSectionModel(
    val id: String? = "",
    val isVisible: Boolean? = false,
    val priority: Priority = Priority(),
    val section: String? = "",
    val subSections: List<SubSection> = emptyList(),
    val type: String? = "",
    var data:Any? = null,
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        Priority.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        List(parcel.readInt()) { SubSection.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readValue(PdSectionModel::class.java.classLoader),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A nullable Boolean goes as a flag then a value: true writes 1,1, false writes 1,0 and
        // null writes only 0, and the reader takes a second int only after a non-zero flag.
        isVisible?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        priority.writeToParcel(parcel, flags)
        parcel.writeString(section)
        // The size goes first so the constructor knows how many SubSections to read back.
        parcel.writeInt(subSections.size)
        for (subSection in subSections) {
            subSection.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        // Parcel.writeValue throws at runtime if data holds a type it cannot marshal.
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdSectionModel> {
            override fun createFromParcel(parcel: Parcel): PdSectionModel {
                return PdSectionModel(parcel)
            }

            override fun newArray(size: Int): Array<PdSectionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
