package com.torvavik.screens.medical

import com.torvavik.screens.medical.model.MockReminders

/** A suggested reminder whose switch was turned on: it asks to set it. */
interface ReminderToggleListener {
    fun onMockRemindersLoaded(reminder: MockReminders)
}
