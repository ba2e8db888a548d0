/*
 * Holds a url and redirectUrl, matched to Firestore properties by name.
 */
package shop.model

import com.google.firebase.firestore.PropertyName as p_2

data class BannerField(
    @p_2("redirectUrl")
    val redirectUrl: String = "",
    @p_2("url")
    val url: String = ""
)
