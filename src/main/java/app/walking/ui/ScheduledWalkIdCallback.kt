/*
 * Binds a walk response to a callback: invoking it passes the response id, or an empty string when
 * the response or its id is null.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class ScheduledWalkIdCallback(
    private val callback: (String) -> Unit,
    private val response: ScheduledWalksResponse?,
) : Function0<Unit> {
    override fun invoke() {
        callback(response?.id ?: "")
    }
}
