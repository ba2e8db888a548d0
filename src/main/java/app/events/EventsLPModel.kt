/*
 * Holds a list of video diary strings and two single image strings, each mapped from the Firestore
 * field of the same name, with empty defaults.
 */
package app.events

import com.google.firebase.firestore.PropertyName as p_2

data class EventsLPModel(
    @field:p_2("videoDiaries")
    val videoDiaries: ArrayList<String> = arrayListOf(),
    @field:p_2("torvavikExclusiveEvent_ImageURL")
    val torvavikExclusiveEvent_ImageURL: String = "",
    @field:p_2("eventsInstagram_ImageURL")
    val eventsInstagram_ImageURL: String = ""
)
