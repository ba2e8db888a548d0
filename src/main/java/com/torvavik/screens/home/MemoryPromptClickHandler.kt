/*
 * Opens the memory form for the first loaded prompt. When no prompt has loaded, the tag is "My
 * Memory" and no prompt id is sent.
 */
package com.torvavik.screens.home

import android.content.Intent
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** Opens the memory form for today's prompt. */
class MemoryPromptClickHandler(private val memories: NewMemories) : () -> Unit {
    override fun invoke() {
        val prompt = memories.prompts.value?.firstOrNull()
        memories.startActivity(Intent(memories, PostMemoryChallenges::class.java).apply {
            putExtra("tagname", prompt?.title ?: "My Memory")
            prompt?.let { putExtra("prompt", it.id) }
        })
    }
}
