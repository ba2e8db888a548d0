/*
 * Shows the reminder-adding screen by inflating a plain frame layout and placing a
 * ReminderCategoriesFragment in its fragment container as the first page.
 */
package com.torvavik.screens.reminder.ui

import android.os.Bundle
import app.binding.FrameLayoutBinding
import com.app.sploot.R
import app.reminders.ui.AddReminderBase
import app.reminders.ui.ReminderCategoriesFragment

class AddReminderActivity : AddReminderBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Only add the fragment on a fresh start. After recreation, the fragment manager restores
        // the existing fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ReminderCategoriesFragment())
                .commit()
        }
    }
}
