/*
 * Gson target for one page of testimonials: each field is filled from the JSON key named in its
 * annotation, and any key that is absent keeps the empty or zero default.
 */
package com.torvavik.screens.userProfilePublic.dataModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TestimonialResponse(
    @b_2("data")
    var data: List<TestimonialModel> = emptyList(),
    @b_2("message")
    var message: String = "",
    @b_2("pageNo")
    var pageNo: Int = 0,
    @b_2("pageSize")
    var pageSize : Int = 0,
    @b_2("status")
    var status : Int = 0,
    @b_2("timeStamp")
    var timeStamp: Long = 0L,
    @b_2("totalCount")
    var totalCount: Int = 0,
)
