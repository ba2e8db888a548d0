package com.torvavik.screens.reminder.ui

/**
 * Parent of ReminderCategoriesFragment; its generated base injects the fragment once.
 */
abstract class ReminderHiltFragment : Hilt_ReminderHiltFragment()
