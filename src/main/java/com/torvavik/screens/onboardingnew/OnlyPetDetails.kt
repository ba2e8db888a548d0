/*
 * Shows the only-pet details screen by setting its layout on top of the behavior inherited from
 * OnlyPetActivity.
 */
package com.torvavik.screens.onboardingnew

import android.os.Bundle

import com.app.sploot.R

import app.onboarding2.OnlyPetActivity

class OnlyPetDetails : OnlyPetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onlypet_details)
    }
}
