/*
 * Each call creates a new MutableState holding the post's pollDetail, or null when postModel is
 * null.
 */
package app.lanvaro

import com.torvavik.model.feed.PostModel
import androidx.compose.runtime.mutableStateOf

class PollDetailSupplier(
    private val postModel: PostModel?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return mutableStateOf(postModel?.pollDetail)
    }
}
