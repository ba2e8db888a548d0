package posting

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.lanvaro.PostActivity

/** Keeps the post's text in step with the text field and the Post button with it. */
class AskTextWatcher(private val activity: PostActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        activity.postModel.content = text
        activity.hasPrefilledContent = text.isNotBlank()
        activity.updatePostButton()
    }
}
