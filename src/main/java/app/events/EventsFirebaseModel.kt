/*
 * Groups a list of EventField entries with an untyped community team list, both mapped from
 * Firestore by field name.
 */
package app.events

import com.google.firebase.firestore.PropertyName as p_2

data class EventsFirebaseModel (
    @field:p_2("event") val event: ArrayList<EventField> = arrayListOf(),
    @field:p_2("communityTeam") val communityTeam: ArrayList<Any> = arrayListOf()
)
