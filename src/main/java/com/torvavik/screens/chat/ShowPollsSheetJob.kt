/*
 * Shows a PollsFragment for the given poll data. The data is put into a Bundle under the key
 * pollsData and set as the fragment's arguments before a transaction adds it with the tag
 * allVotesBottomSheet and commits.
 */
package com.torvavik.screens.chat

import android.os.Bundle
import app.chat.ui.PollData
import app.chat.ui.PollsFragment

class ShowPollsSheetJob(
    private val pollsData: PollData,
    private val activity: NewChatActivity,
) {
    suspend fun show() {
        val sheet = PollsFragment()
        val args = Bundle()
        args.putParcelable("pollsData", pollsData)
        sheet.arguments = args
        val fragmentManager = activity.supportFragmentManager
        val tx = fragmentManager.beginTransaction()
        tx.add(0, sheet, "allVotesBottomSheet")
        tx.commit()
    }
}
