package app.dashboard

import com.torvavik.model.home.EventModel
import zm.a_2

/**
 * Its .type makes Gson build EventModel entries for the events section.
 */
class EventsTypeToken: a_2<List<EventModel>>()
