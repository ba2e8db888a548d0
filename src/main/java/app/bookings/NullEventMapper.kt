/*
 * A mapper that ignores its argument and returns null for every input.
 */
package app.bookings

import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel

object NullEventMapper : (Any?) -> RegisteredEventModel? {
    override fun invoke(p1: Any?): RegisteredEventModel? {
        return null
    }
}
