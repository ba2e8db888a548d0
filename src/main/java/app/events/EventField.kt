/*
 * Holds one event's id and its list of image strings, each read from the Firestore field of the
 * same name.
 */
package app.events

import com.google.firebase.firestore.PropertyName as p_2

data class EventField(
    @field:p_2("eventId") val eventId: String = "",
    @field:p_2("eventImages") val eventImages: ArrayList<String> = arrayListOf(),
)
