/*
 * Supplies the items of the search results list. Each run filters the shared user list and emits
 * one row per remaining user, drawn by the activity.
 */
package com.torvavik.screens.lanvaro.ui

import com.cometchat.pro.models.User
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class UserListBuilder(
    private val usersList: SnapshotStateList<User>,
    private val activity: SearchUsersActivity,
    private val pageOffset: MutableState<Int>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) = (run {
        // Walkers are not listed in the search results
        val filteredUsers = usersList
            .filter { it.role != "walker" }
        scope.items(filteredUsers) { user ->
            activity.renderUserRow(user)
        }
    }
)
}
