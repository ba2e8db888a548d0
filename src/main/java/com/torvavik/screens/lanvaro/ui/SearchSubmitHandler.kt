/*
 * Serves as the keyboard Done action of the user search field. It clears focus from the field and
 * then reloads the user list for the current search text and page value.
 */
package com.torvavik.screens.lanvaro.ui

import com.cometchat.pro.models.User
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity.Fetch.fetchUsers

class SearchSubmitHandler(
    private val focusManager: FocusManager,
    private val activity: SearchUsersActivity,
    private val pageOffset: MutableState<Int>,
    private val searchText: MutableState<String>,
    private val users: SnapshotStateList<User>
) : Function1<KeyboardActionScope, Unit>  {
    override fun invoke(scope: KeyboardActionScope) = (run {
        // Focus is dropped before the fetch starts. The fetch itself finishes later, through its
        // callback.
        focusManager.clearFocus(false)
        activity.fetchUsers(pageOffset, searchText, users)
        return@run
    })
}
