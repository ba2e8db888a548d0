/*
 * Holds the four lists shown on the learn home screen and lets them travel in Android parcels,
 * while the serialization annotation lets the same class be decoded with empty lists as defaults.
 * writeToParcel emits banners, categories, blogs and courses in that fixed order, and each element
 * writes itself. CREATOR.createFromParcel reads them back in the same order. The two sides share
 * nothing but the parcel's read position, so a change to either order, or to an element's layout,
 * must be mirrored on the other side, or every later read is misaligned.
 */
package com.torvavik.screens.learn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvavik.screens.home.BannerData
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LearnHomeModel(
    var banners: ArrayList<BannerData> = arrayListOf(),
    var categories: ArrayList<LearnCategoriesModel> = arrayListOf(),
    var blogs: ArrayList<LearnBlogsModel> = arrayListOf(),
    var courses: ArrayList<LearnCoursesModel> = arrayListOf(),
) : Parcelable {

    // Each list is written as its size followed by the elements, without null markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two banners the parcel holds 2, then two banner payloads, and then the categories
        // count.
        parcel.writeInt(banners.size)
        for (banner in banners) {
            banner.writeToParcel(parcel, flags)
        }
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
        parcel.writeInt(blogs.size)
        for (blog in blogs) {
            blog.writeToParcel(parcel, flags)
        }
        parcel.writeInt(courses.size)
        for (course in courses) {
            course.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnHomeModel> = object : Parcelable.Creator<LearnHomeModel> {
            override fun createFromParcel(parcel: Parcel): LearnHomeModel {
                // Each count sets the list capacity and bounds the read loop; a count of 0 gives
                // an empty list, never null.
                val bannersSize = parcel.readInt()
                val banners = ArrayList<BannerData>(bannersSize)
                for (index in 0 until bannersSize) {
                    banners.add(BannerData.CREATOR.createFromParcel(parcel))
                }
                val categoriesSize = parcel.readInt()
                val categories = ArrayList<LearnCategoriesModel>(categoriesSize)
                for (index in 0 until categoriesSize) {
                    categories.add(LearnCategoriesModel.CREATOR.createFromParcel(parcel))
                }
                val blogsSize = parcel.readInt()
                val blogs = ArrayList<LearnBlogsModel>(blogsSize)
                for (index in 0 until blogsSize) {
                    blogs.add(LearnBlogsModel.CREATOR.createFromParcel(parcel))
                }
                val coursesSize = parcel.readInt()
                val courses = ArrayList<LearnCoursesModel>(coursesSize)
                for (index in 0 until coursesSize) {
                    // Courses get their creator through kotlinx.parcelize instead of a CREATOR
                    // field on the class.
                    courses.add(parcelableCreator<LearnCoursesModel>().createFromParcel(parcel))
                }
                return LearnHomeModel(banners, categories, blogs, courses)
            }

            override fun newArray(size: Int): Array<LearnHomeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
