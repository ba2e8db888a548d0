package app.listeners

import android.view.View
import app.family.FamilyAdapter
import com.torvavik.screens.home.ui.PostMemoryChallenges

/**
 * Click handler picked by kind: 5 removes the video attached to the memory form, 7 is the family
 * list's add row, which asks its listener for a new pet.
 */
class AddMemberClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> (target as PostMemoryChallenges).clearVideo()
            7 -> (target as FamilyAdapter).actions.onPageReset()
        }
    }
}
