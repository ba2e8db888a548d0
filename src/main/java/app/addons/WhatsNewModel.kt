/*
 * Shape of the appContent/whatsNew document, where defaults keep missing fields empty.
 */
package app.addons

import com.google.firebase.firestore.PropertyName
data class WhatsNewModel(
    @PropertyName("fields")
    val fields: ArrayList<WhatsNewField> = arrayListOf(),

    @PropertyName("androidVersion")
    val androidVersion: String = ""
)
