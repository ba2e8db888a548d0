/*
 * Mutable post draft that can be serialized or passed between Android components as a Parcelable.
 */
package com.torvavik.model.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The poll fields stay null unless set, and postType starts as BASIC.
 */
@Keep
@Serializable
@Parcelize
data class CreatePostModel(
    var content:String="",
    var tags:ArrayList<String> = arrayListOf(),
    var imageUrl:String="",
    var videoUrl:String="",
    var postType:String="BASIC",
    var pollQuestion:String?=null,
    var polls:List<String>?=null
):Parcelable
