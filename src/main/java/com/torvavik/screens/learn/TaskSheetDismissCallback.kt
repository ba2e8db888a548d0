package com.torvavik.screens.learn

/** Closes the task sheet once its task is seen. */
class TaskSheetDismissCallback(private val sheet: TaskBottomSheetFragment) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}
