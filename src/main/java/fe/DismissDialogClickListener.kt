package fe

import android.content.Intent
import android.view.View
import app.fragment.hilt.ListFragmentTarget
import com.torvavik.screens.home.NewMemories

/**
 * Click listener shared by several buttons, told apart by kind. Kind 13 is the create-memory
 * button of the user's memories list: it opens the memory composer, and the list reloads when the
 * composer returns.
 */
class DismissDialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> with(target as ListFragmentTarget) {
                activityLauncher.launch(Intent(requireContext(), NewMemories::class.java))
            }
        }
    }
}
