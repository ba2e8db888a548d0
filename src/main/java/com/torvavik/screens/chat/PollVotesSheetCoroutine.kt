/*
 * Opens a PollsFragment on the activity, with the poll data in its arguments under the key
 * "pollsData".
 */
package com.torvavik.screens.chat

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.chat.ui.PollData
import app.chat.ui.PollsFragment

class PollVotesSheetCoroutine(
    private val pollsData: PollData,
    private val activity: PinnedMessagesActivity
) {
    fun show(){
        val allVotesBottomSheet =
            PollsFragment()
        allVotesBottomSheet.arguments =
            bundleOf("pollsData" to pollsData)
        activity.supportFragmentManager.commit {
            // The fragment is added by tag with no container view, so it is not inserted into any
            // layout of the activity.
            add(allVotesBottomSheet, "allVotesBottomSheet")
        }
    }
}
