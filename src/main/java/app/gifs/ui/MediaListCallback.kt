/*
 * Wraps another response callback. It adjusts each media item's type and user dictionary, then
 * passes the same error and response objects on.
 */
package app.gifs.ui

import com.giphy.sdk.analytics.models.enums.EventType
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.response.ListMediaResponse
import td.a_2
import wd.i_2
import java.util.HashMap

class MediaListCallback(private val delegate: a_2<ListMediaResponse>, private val eventType: EventType?) :
    a_2<ListMediaResponse> {
    override fun a(t: Throwable?, result: ListMediaResponse?) {
        // The first matching check wins, and a null Boolean from i_2 counts as no match; items
        // that match none keep their type.
        result?.data?.forEach { item ->
            if (i_2.a(item) == true) {
                item.type = MediaType.emoji
            } else if (i_2.b(item) == true) {
                item.type = MediaType.text
            } else if (item.isSticker) {
                item.type = MediaType.sticker
            }
            item.userDictionary = item.userDictionary ?: HashMap()
            // Tag each item with the event type it was loaded for
            eventType?.let { type ->
                item.userDictionary?.put("etk", type.ordinal.toString())
            }
        }
        // Runs even when result is null, so the delegate is always called.
        delegate.a(t, result)
    }
}
