/*
 * Click action that opens HomeActivity with tabToOpen set to home. The start goes through the
 * fragment, so the fragment must still be attached.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import app.walking.ui.WalkBottomSheetFragment
import com.torvavik.screens.home.ui.HomeActivity

class NavigateHomeLambdaA(val context: Context, val fragment: WalkBottomSheetFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("tabToOpen", "home")
        fragment.startActivity(intent)
    }
}
