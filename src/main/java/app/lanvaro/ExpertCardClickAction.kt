/*
 * Opens the public profile of one expert card; the list is read from learnState at tap time, so
 * index refers to the list as it is then.
 */
package app.lanvaro

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.torvavik.screens.learn.ExpertPanelModel
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

/** `{ open the public profile of experts[index] }`; index must be within the expert list. */
class ExpertCardClickAction(
    private val owner: LanvaRoFragment,
    private val index: Int,
    private val learnState: MutableState<ExpertPanelModel>,
) : () -> Unit {
    override fun invoke() {
        // An expert with no uId opens nothing; an index past the list's end throws.
        val expertId = learnState.value.experts[index].uId ?: return
        val intent = Intent(owner.requireActivity(), UserPublicProfileView::class.java)
        intent.putExtra("userId", expertId)
        owner.startActivity(intent)
    }
}
