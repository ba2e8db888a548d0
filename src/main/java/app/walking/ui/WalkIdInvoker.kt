/*
 * Click action that passes the response's id to onIdSelected, or an empty string when the response
 * or its id is null.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalkIdInvoker(
    val onIdSelected: (String) -> Unit,
    val response: ScheduledWalksResponse?
) : () -> Any? {
    override fun invoke(): Any {
        val id = this.response?.id ?: ""
        this.onIdSelected.invoke(id)
        return Unit
    }
}
