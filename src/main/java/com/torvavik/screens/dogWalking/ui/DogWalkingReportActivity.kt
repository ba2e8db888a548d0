/*
 * Hosts a single Compose screen that renders WalkComposables.screenPreview inside MaterialTheme,
 * always with the dark color scheme whatever any setting says.
 */
package com.torvavik.screens.dogWalking.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import app.home.ui.AppColorSchemes
import app.ui.lambdas.WalkComposables

// Shows the dog walking report screen.
class DogWalkingReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the activity is set up before the content is attached.
        setContent {
            MaterialTheme(
                colorScheme = AppColorSchemes.DarkColorScheme,
                content = WalkComposables.screenPreview
            )
        }
    }
}
