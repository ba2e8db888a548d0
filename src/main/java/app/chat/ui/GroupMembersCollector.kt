/*
 * Turns each emitted user into a name and photo pair for the callback, using a fixed name and an
 * empty photo URL when the user is null.
 */
package app.chat.ui

import app.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class GroupMembersCollector(private val callback: (name: String, photo: String) -> Unit) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        val username = value?.name ?: "Splooter"
        val photo = value?.photoUrl ?: ""
        callback.invoke(username, photo)
    }
}
