package app.askdialog

import com.torvavik.model.home.MemoryModel
import com.torvavik.screens.lanvaro.PostActivity

/**
 * A memory prompt was picked in the share-memory sheet: the composer remembers the prompt and
 * opens the media picker; the picked photo or video then tags the post as a memory.
 */
class MemoryPromptClick(private val fragment: ShareMemoryFragment) : (MemoryModel) -> Unit {
    override fun invoke(memory: MemoryModel) {
        val activity = fragment.activity as? PostActivity ?: return
        activity.challengeId = memory.id
        activity.launchImagePicker(903, false)
    }
}
