/*
 * Pairs a tag with a selected flag that defaults to false.
 */
package com.torvavik.screens.lanvaro.model

import androidx.annotation.Keep

@Keep
data class TagsDTO(
    var tag:String = "",
    var isSelected: Boolean = false
)
