/*
 * Function-typed click handler that dismisses its dialog whatever view was clicked.
 */
package com.torvavik.screens.chat

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissClickListener(private val dialog: AlertDialog)
    : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
