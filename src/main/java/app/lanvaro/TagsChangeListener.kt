/*
 * Keeps the post screen in step with the tag selection: isMemoryTagged is set before
 * updatePostButton is called, and an empty selection leaves postModel.tags unchanged.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.PostActivity
import callbacks2.MultiSelectListener

class TagsChangeListener(
    private val activity: PostActivity
) : MultiSelectListener {
    override fun onSelectionChanged(tags: ArrayList<String>) {
        activity.isMemoryTagged = tags.size >= 1
        activity.updatePostButton()
        if(tags.size>=1){
            activity.postModel.tags = tags
        }
    }
}
