/*
 * Type token that lets Gson parse JSON into typed EventModel lists.
 */
package app.dashboard

import com.torvavik.model.home.EventModel
import com.google.gson.reflect.TypeToken
class EventsTypeToken: TypeToken<List<EventModel>>()
