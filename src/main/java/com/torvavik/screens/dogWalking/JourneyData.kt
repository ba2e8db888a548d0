/*
 * Holds one recorded walk (timing, speed and distance figures, an image as raw bytes and the route
 * as map coordinates) and carries it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, or every later value is read
 * from the wrong bytes. equals and hashCode are written out so that the image is compared by its
 * contents, not by array identity.
 */
package com.torvavik.screens.dogWalking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng

@Keep
data class JourneyData (
    var dateCreated : Long = 0,
    var speed : Long = 0,
    var distance : Int = 0,
    var duration : Long = 0 ,
    var img : ByteArray = ByteArray(0),
    var coordsList : ArrayList<LatLng> = ArrayList()
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JourneyData

        if (dateCreated != other.dateCreated) return false
        if (speed != other.speed) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false
        // A data class would compare arrays by reference, so two journeys with identical image
        // bytes would differ without contentEquals.
        if (!img.contentEquals(other.img)) return false
        if (coordsList != other.coordsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateCreated.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + distance
        result = 31 * result + duration.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based check in equals.
        result = 31 * result + img.contentHashCode()
        result = 31 * result + coordsList.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateCreated)
        parcel.writeLong(speed)
        parcel.writeInt(distance)
        parcel.writeLong(duration)
        parcel.writeByteArray(img)
        // The count is written before the coordinates so the reader knows how many to read; three
        // points give the int 3 followed by three parcelables.
        parcel.writeInt(coordsList.size)
        coordsList.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneyData> {
            override fun createFromParcel(parcel: Parcel): JourneyData {
                // Named arguments are evaluated top to bottom, which matches the order
                // writeToParcel used.
                return JourneyData(
                    dateCreated = parcel.readLong(),
                    speed = parcel.readLong(),
                    distance = parcel.readInt(),
                    duration = parcel.readLong(),
                    img = parcel.createByteArray()!!,
                    coordsList = ArrayList<LatLng>().apply {
                        // The loop runs as many times as the count written ahead of the
                        // coordinates.
                        repeat(parcel.readInt()) {
                            // entries read from the parcel are added as they are, null included
                            @Suppress("UNCHECKED_CAST")
                            (this as ArrayList<LatLng?>).add(parcel.readParcelable(JourneyData::class.java.classLoader))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<JourneyData?> = arrayOfNulls(size)
        }
    }

}
