package scanner

import com.torvavik.screens.home.ui.HomeActivity
import fj.b_2
import fj.c_2

internal class HomeStateListener(private val activity: HomeActivity) : b_2 {

    override fun a(state: c_2) {
        val homeActivity = activity
        // completeUpdate runs only when c() returns 11. Other values are ignored.
        if (state.c() == 11) {
            homeActivity.completeUpdate()
        }
    }
}
