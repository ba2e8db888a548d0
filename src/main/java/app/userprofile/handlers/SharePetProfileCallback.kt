/*
 * Responds to the pet pager on the share-pet-profile screen. A reset opens the pet details
 * onboarding screen, and selecting a page opens that pet's profile.
 */
package app.userprofile.handlers

import android.content.Intent
import callbacks2.PageSelectionListener
import com.torvavik.screens.more.ui.PetProfileActivity
import com.torvavik.screens.onboardingnew.OnlyPetDetails
import com.torvavik.screens.userprofile.ui.SharePetProfileinProfileSection

class SharePetProfileCallback(private val section: SharePetProfileinProfileSection) : PageSelectionListener {

    override fun onPageReset() {
        section.startActivity(Intent(section, OnlyPetDetails::class.java))
    }

    override fun onPageSelected(index: Int) {
        // Requires pets to be loaded and index to be within it, or this throws.
        val p = section.pets!!.get(index)
        section.startActivity(Intent(section, PetProfileActivity::class.java).putExtra("SELECTED_FEED", p))
    }
}
