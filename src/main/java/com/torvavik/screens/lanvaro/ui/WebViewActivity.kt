/*
 * Opens the URL passed in the URL extra in a Custom Tab with a set toolbar colour, then closes
 * itself so only the tab stays on screen.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.di.BaseActivity
import com.app.sploot.databinding.ActivityWebbViewBinding

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWebbViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle: Bundle? = intent.extras //Getbundle that was sended

        //Get sent values
        val url = bundle?.getString("URL")
        // The hex literal is too large for Int, so it is a Long. toInt gives the signed ARGB value
        // the toolbar colour takes.
        val intBackgroundColour = 0xFFef7123.toInt()

        //Build Tabs Instance
        val builder = CustomTabsIntent.Builder()
        //set toolbar colour
        builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(intBackgroundColour)
                .build()
        )
        val customTabInteface = builder.build()

        //Launch it on my activity
        customTabInteface.launchUrl(this, Uri.parse(url))

        // Finishing right after the launch means leaving the tab goes back past this empty
        // activity.
        finish()
    }
}
