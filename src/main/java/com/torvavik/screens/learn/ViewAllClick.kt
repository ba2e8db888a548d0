package com.torvavik.screens.learn

import android.content.Intent

/** "View all" of the learn tab's "My journey": the user's courses and saved blogs in LearnHistory. */
class ViewAllClick(private val handler: LearnFragment) : () -> Unit {
    override fun invoke() = handler.startActivity(Intent(handler.requireContext(), LearnHistory::class.java))
}
