/*
 * Action that starts HomeActivity on its home tab through the walk bottom sheet fragment. The
 * context is used only to build the Intent.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import app.walking.ui.WalkBottomSheetFragment
import com.torvavik.screens.home.ui.HomeActivity

class NavigateHomeLambdaB(val context: Context, val fragment: WalkBottomSheetFragment):
    () -> Unit {
    override fun invoke() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("tabToOpen", "home")
        fragment.startActivity(intent)
    }
}
