/*
 * Holds the id, name and picture of a user tagged in chat.
 */
package com.torvavik.screens.chat

import androidx.annotation.Keep

@Keep
data class TaggedUser(
    var id: String = "",
    var name: String = "",
    var profilePic: String = ""
)
