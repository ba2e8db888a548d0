/*
 * Wraps a fetchUsers call on the activity as a no-argument action. Every call passes the same
 * page, query and user-list state that the action was built with.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.models.User
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity.Fetch.fetchUsers

class RefreshUsersAction(
    private val activity: SearchUsersActivity,
    private val pageState: MutableState<Int>,
    private val queryState: MutableState<String>,
    private val users: SnapshotStateList<User>
) : () -> Unit {
    override fun invoke() {
        activity.fetchUsers(pageState, queryState, users)
        return
    }
}
