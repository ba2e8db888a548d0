/*
 * Holds one business listing that kotlinx serialization can encode and that can also be passed
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field therefore means changing both methods the same way. Nested types write themselves through
 * their own writeToParcel and are rebuilt through their own CREATOR. The constructor defaults
 * describe an empty listing.
 */
package com.torvavik.screens.business.dataModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvavik.model.user.AddressModel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx serialization fills in any field that is missing from
 * the input, and a no-argument construction yields an empty listing.
 */
@Serializable
@Keep
data class BusinessListing(
    val address: AddressModel = AddressModel(),
    val bio: String = "",
    val categories: List<Category> = emptyList(),
    val createdAt: Long = 0L,
    val email: String = "",
    val id: String = "",
    val mediaUrls: List<String> = emptyList(),
    val name: String = "",
    val phone: String = "",
    val closingTime: Long = 0L,
    val openingTime: Long = 0L,
    val userIds: List<UserId> = emptyList(),
    val website: String = "",
    val rating: Rating = Rating(),
    val services: List<Services> = emptyList(),
    val slug: String = "",
    val dist: Dist = Dist()
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested objects are written inline with no null marker, so the reader always calls each
        // type's CREATOR at the matching position.
        address.writeToParcel(dest, flags)
        dest.writeString(bio)
        // Lists are written as a size followed by each element's own parcel data
        dest.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(dest, flags)
        }
        dest.writeLong(createdAt)
        dest.writeString(email)
        dest.writeString(id)
        // writeStringList records its own length, unlike the three object lists, and
        // createStringArrayList reads it back.
        dest.writeStringList(mediaUrls)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeLong(closingTime)
        dest.writeLong(openingTime)
        dest.writeInt(userIds.size)
        for (userId in userIds) {
            userId.writeToParcel(dest, flags)
        }
        dest.writeString(website)
        rating.writeToParcel(dest, flags)
        dest.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(dest, flags)
        }
        dest.writeString(slug)
        dist.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessListing> = object : Parcelable.Creator<BusinessListing> {
            override fun createFromParcel(`in`: Parcel): BusinessListing {
                // Each read must match the write at the same position, because a Parcel has no
                // field names and a shifted read misinterprets every later value.
                val address = AddressModel.CREATOR.createFromParcel(`in`)
                val bio = `in`.readString()
                val categoryCount = `in`.readInt()
                val categories = ArrayList<Category>(categoryCount)
                var index = 0
                // With a count of 0 the loop is skipped and an empty list is used. With a count of
                // 2, two Category entries are read before createdAt.
                while (index != categoryCount) {
                    categories.add(Category.CREATOR.createFromParcel(`in`))
                    index++
                }
                val createdAt = `in`.readLong()
                val email = `in`.readString()
                val id = `in`.readString()
                val mediaUrls = `in`.createStringArrayList()
                val name = `in`.readString()
                val phone = `in`.readString()
                val closingTime = `in`.readLong()
                val openingTime = `in`.readLong()
                val userIdCount = `in`.readInt()
                val userIds = ArrayList<UserId>(userIdCount)
                index = 0
                while (index != userIdCount) {
                    userIds.add(UserId.CREATOR.createFromParcel(`in`))
                    index++
                }
                val website = `in`.readString()
                val rating = Rating.CREATOR.createFromParcel(`in`)
                val serviceCount = `in`.readInt()
                val services = ArrayList<Services>(serviceCount)
                index = 0
                while (index != serviceCount) {
                    services.add(Services.CREATOR.createFromParcel(`in`))
                    index++
                }
                val slug = `in`.readString()
                val dist = Dist.CREATOR.createFromParcel(`in`)
                // The !! operators throw if a string was read back as null. writeToParcel only
                // ever writes these strings from non-null properties.
                return BusinessListing(
                    address, bio!!, categories, createdAt, email!!, id!!, mediaUrls!!, name!!, phone!!,
                    closingTime, openingTime, userIds, website!!, rating, services, slug!!, dist
                )
            }

            // Returns an array of the requested size with every slot null, which is what
            // Parcelable.Creator uses to build typed arrays.
            override fun newArray(size: Int): Array<BusinessListing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
