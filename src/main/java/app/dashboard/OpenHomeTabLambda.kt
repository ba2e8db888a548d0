/*
 * Callback that opens HomeActivity with the extra tabToOpen set to home, starting it through the
 * host fragment rather than through the context.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import app.walking.ui.WalkBottomSheetFragment
import com.torvavik.screens.home.ui.HomeActivity

class OpenHomeTabLambda(
    private val context: Context,
    private val host: WalkBottomSheetFragment
) : () -> Unit {

    override fun invoke() {
        val tabIntent = Intent(context, HomeActivity::class.java)
        tabIntent.putExtra("tabToOpen", "home")
        host.startActivity(tabIntent)
    }
}
