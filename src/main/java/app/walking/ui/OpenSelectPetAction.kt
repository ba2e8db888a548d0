/*
 * A no-argument callback that starts the SelectPetSelfWalk screen, using the landing activity as
 * the Context for both the Intent and the launch.
 */
package app.walking.ui

import android.content.Context
import android.content.Intent
import com.torvavik.screens.dogWalking.SelectPetSelfWalk
import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity

class OpenSelectPetAction(private val activity: SelfTrackLandingActivity) : Function0<Unit> {
    override fun invoke() {
        val context: Context = activity
        context.startActivity(Intent(context, SelectPetSelfWalk::class.java))
    }
}
