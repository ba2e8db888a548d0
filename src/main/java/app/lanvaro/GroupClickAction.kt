package app.lanvaro

import android.content.Intent
import com.torvavik.screens.gptWrappers.GPTChatActivity

/** `{ open the pet assistant for the tapped feature card }`; the card's title goes as "title". */
class GroupClickAction(
    private val owner: LanvaRoFragment,
    private val title: String?,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(owner.requireActivity(), GPTChatActivity::class.java)
        intent.putExtra("title", title)
        owner.startActivity(intent)
    }
}
