/*
 * One FAQ entry read from Firestore; defaults let it be built without arguments.
 */
package shop.model

import com.google.firebase.firestore.PropertyName as p_2

data class FAQField(
    @p_2("description")
    val description: String = "",
    @p_2("title")
    val title: String = ""
)
