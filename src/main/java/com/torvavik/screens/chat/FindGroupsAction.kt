package com.torvavik.screens.chat

import android.content.Intent

/**
 * Opens the groups the current user can join.
 */
class FindGroupsAction(private val activity: AllChatsActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, AllCommunitiesActivity::class.java))
    }
}
