/*
 * Groups cat and dog breed lists and parcels them as two size-prefixed runs, cat first, with each
 * item written and read by BreedModel's own parcel code.
 */
package com.torvavik.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import com.torvavik.screens.onboarding.model.BreedModel

@Serializable
@Keep
data class BreedDataModel(
    val cat: List<BreedModel> = listOf(),
    val dog: List<BreedModel> = listOf()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        out.writeInt(cat.size)
        for (item in cat) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(dog.size)
        for (item in dog) {
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreedDataModel> {
        override fun createFromParcel(parcel: Parcel): BreedDataModel {
            // A size of 0 leaves the list empty; items are rebuilt by BreedModel.CREATOR, so their
            // layout must match BreedModel.writeToParcel.
            val catSize = parcel.readInt()
            val cat = ArrayList<BreedModel>(catSize)
            repeat(catSize) {
                cat.add(BreedModel.CREATOR.createFromParcel(parcel))
            }
            // The dog size is only reached after every cat item has been consumed, e.g. with 3
            // cats it is the int after the third item.
            val dogSize = parcel.readInt()
            val dog = ArrayList<BreedModel>(dogSize)
            repeat(dogSize) {
                dog.add(BreedModel.CREATOR.createFromParcel(parcel))
            }
            return BreedDataModel(cat, dog)
        }

        override fun newArray(size: Int): Array<BreedDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
