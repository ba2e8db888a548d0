/*
 * One Firestore what's-new entry, with empty-string defaults that give the no-argument constructor
 * Firestore mapping requires.
 */
package app.addons

import com.google.firebase.firestore.PropertyName
data class WhatsNewField(
    @PropertyName("desc")
    val desc: String = "",

    @PropertyName("image")
    val image: String = "",

    @PropertyName("placement")
    val placement: String = "",

    @PropertyName("text")
    val text: String = "",

    @PropertyName("redirectUrl")
    val redirectUrl: String = ""
)
