/*
 * Holds one pet quality label, its tag and whether it is selected.
 */
package com.torvavik.screens.dogWalking

import androidx.annotation.Keep

@Keep
data class PetAttributes (
    var qualities: String = "",
    var isSelected: Boolean = false,
    var tag: String = ""
)
