/*
 * Holds an expert's profile fields under Firestore property names. Each field defaults to an empty
 * string, so the class gets the no-argument constructor Firestore needs to deserialize it.
 */
package com.torvavik.screens.learn

import com.google.firebase.firestore.PropertyName as p_2

data class Experts(
    @p_2("name") val name: String? = "",
    @p_2("role") val role: String? = "",
    @p_2("profile") val profile: String? = "",
    @p_2("uId") val uId: String? = "",
    @p_2("profileImage") val profileImage: String? = "",
    @p_2("description") val description: String? = ""
)
