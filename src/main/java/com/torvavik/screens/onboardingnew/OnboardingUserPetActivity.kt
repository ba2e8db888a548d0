/*
 * Shows the pet onboarding screen and decides, from the link that opened it, where back navigation
 * leads. onCreate computes the flag once, and the back callback reads it later. A link ending in
 * "pet-profile" makes back open the home screen before this screen closes.
 */
package com.torvavik.screens.onboardingnew

import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.app.sploot.R
import com.torvavik.screens.home.ui.HomeActivity

import app.onboarding2.PetOnboardingActivity
import app.util3.AppUtils

class OnboardingUserPetActivity : PetOnboardingActivity() {

    var fromPetProfile = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_user_pet)
        try {
            // Opened through a link whose last path segment is "pet-profile"
            fromPetProfile =
                intent.data?.toString()?.split("/")?.lastOrNull() == "pet-profile"
        } catch (ex:Exception){
            // Any failure while reading the link leaves the flag false, so back just closes the
            // screen.
            AppUtils.reportException(ex)
        }
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                   if (fromPetProfile){
                       startActivity(Intent(this@OnboardingUserPetActivity, HomeActivity::class.java))
                   }
                    finish()
                }
            }
        )

    }
}
