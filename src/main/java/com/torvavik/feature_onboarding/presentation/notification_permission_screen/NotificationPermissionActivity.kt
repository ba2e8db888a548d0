/*
 * Shows an onboarding screen where a Compose pair of radio buttons sits inside a view-binding
 * layout, next to a start button that opens MainActivity with a custom transition. init calls
 * setupUI, which fills the Compose host and wires the button. The chosen option lives only inside
 * the composable and is never read when the button is pressed.
 */
package com.torvavik.feature_onboarding.presentation.notification_permission_screen

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.app.ActivityOptionsCompat
import com.app.sploot.R
import com.torvavik.screens.login.ui.MainActivity

class NotificationPermissionActivity :
    CommonActionBarActivity<FragmentNotificationPermissionBinding>(NoActionBar, FragmentNotificationPermissionBinding::inflate) {

    override fun init(savedInstanceState: Bundle?) {
        // init only delegates to setupUI, so all view wiring happens in that single call.
        setupUI()
    }

    private fun setupUI() {
        with(binding) {
            // setContent places Compose UI inside the binding's view, so the radio buttons render
            // within the XML layout.
            notificationOptions.setContent {
                NotificationOptions()
            }
            btnStart.onButtonClick {
                // The options pair animate_in for the entering screen with expand_out for the
                // leaving one, and toBundle hands them to the launch.
                ActivityOptionsCompat.makeCustomAnimation(
                    this@NotificationPermissionActivity,
                    R.anim.animate_in,
                    R.anim.expand_out
                ).run {
                    Intent(
                        this@NotificationPermissionActivity,
                        MainActivity::class.java
                    ).launchActivity(toBundle())
                }
            }
        }
    }

    @Composable
    private fun NotificationOptions() {
        // 1 = all notifications, 2 = selected notifications only
        val selectedOption = remember { mutableIntStateOf(2) }
        Column {
            // Each button is selected when intValue equals its number, and clicking writes that
            // number, so exactly one of the two is ever selected.
            RadioButton(
                selected = selectedOption.intValue == 1,
                onClick = { selectedOption.intValue = 1 },
                modifier = Modifier.semantics { contentDescription = "Selected" }
            )
            RadioButton(
                selected = selectedOption.intValue == 2,
                onClick = { selectedOption.intValue = 2 },
                modifier = Modifier.semantics { contentDescription = "Selected" }
            )
        }
    }
}
