/*
 * Collects the view model's user flow for a group ID, handing each emission's name and photo to
 * the callback.
 */
package app.chat.ui

import com.torvavik.screens.chat.GroupDetails

suspend fun loadGroupMembers(
    details: GroupDetails,
    groupId: String,
    callback: (name: String, photo: String) -> Unit
) {
    val flow = details.viewModel.getUser(groupId)
    flow.collect(GroupMembersCollector(callback))
}
