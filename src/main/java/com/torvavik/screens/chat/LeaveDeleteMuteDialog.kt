package com.torvavik.screens.chat

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.sploot.R

/**
 * The options of a CometChat group's details screen: mute or unmute the group, or delete it.
 */
class LeaveDeleteMuteDialog(context: Context) : Dialog(context) {

    val layoutView = Layout(LayoutInflater.from(context).inflate(R.layout.leave_delete_mute_dialog, null, false))

    init {
        setContentView(layoutView.root)
    }

    class Layout(val root: View) {
        val muteGroup: TextView = root.requireViewById<TextView>(R.id.muteGroup)
        val deleteGroup: TextView = root.requireViewById<TextView>(R.id.deleteGroup)
    }
}
