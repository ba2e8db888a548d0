/*
 * Calls dismissLoadingDialog first, then passes the message to showSnackbar on the binding's root
 * view.
 */
package scanner

import app.util4.showSnackbar
import com.torvavik.screens.home.ui.PostMemoryChallenges

class ShowMessageAction(private val challenges: PostMemoryChallenges) : (String) -> Unit {
    override fun invoke(message: String) {
        challenges.dismissLoadingDialog()
        challenges.binding.root.showSnackbar(message)
    }
}
