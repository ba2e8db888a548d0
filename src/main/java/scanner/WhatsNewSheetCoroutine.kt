/*
 * Adds a WhatsNewBottomSheet to HomeActivity's fragment manager with a filterBy argument of
 * "home", under the tag "learntaskbottomsheet".
 */
package scanner

import android.os.Bundle
import com.torvavik.screens.home.ui.HomeActivity
import app.addons.WhatsNewBottomSheet

internal class WhatsNewSheetCoroutine(private val activity: HomeActivity) {
    suspend fun run() {
        val whatsNewBottomSheet = WhatsNewBottomSheet()
        whatsNewBottomSheet.arguments = Bundle().apply {
            putString("filterBy","home")
        }
        // commit schedules the transaction rather than running it at once, so the sheet appears
        // after run returns.
        activity.supportFragmentManager.beginTransaction()
            .add(whatsNewBottomSheet, "learntaskbottomsheet")
            .commit()
    }
}
