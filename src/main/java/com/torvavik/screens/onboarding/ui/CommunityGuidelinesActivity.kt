/*
 * Shows a one-time community guidelines screen and marks the stored user's onboarding as complete.
 * On creation it sets the Compose UI first, then starts a coroutine that waits two seconds and
 * sends an update carrying onboardComplete = true for the user read from the "USER" preference.
 * That user is parsed from JSON lazily, so the preference is read only when the update runs. The
 * "Got it" button opens HomeActivity. A permission-result launcher is also registered; it logs the
 * answer and moves on to home.
 */
package com.torvavik.screens.onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.userprofile.UserViewModel
import kotlinx.coroutines.delay
import app.onboarding.callbacks.CommunityGuidelinesHiltActivity
import app.compose.button.LabeledButton
import app.design.fonts.AccentColor
import theme.AppFontFamily
import app.util3.AppUtils
import app.util3.launchOnMain as launchCoroutine

class CommunityGuidelinesActivity : CommunityGuidelinesHiltActivity() {

    private val viewModel by viewModels<UserViewModel>()
    /**
     * Evaluated once, on first access, and then cached by lazy. It yields null when the preference
     * is absent or blank, or when parsing throws; a parse failure is printed and reported instead
     * of being rethrown.
     */
    private val userModel by lazy {
        sharedPref.getString("USER")?.let {
            if (it.isNotBlank()) {
                try {
                    // The string is parsed into a JSON tree before it is mapped to NewUserModel,
                    // so malformed text throws here and lands in the catch below.
                    Gson().fromJson(
                        JsonParser.parseString(it), NewUserModel::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            } else null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI is set before the delayed update is launched, so the screen appears at once and
        // does not wait for the update.
        setContent {
            Content()
        }
        // launchOnMain is imported under this alias. delay suspends without blocking the main
        // thread. If userModel is null, an empty string is passed as the id.
        launchCoroutine {
            delay(2000)
            viewModel.updateUser(
                userModel?.id ?: "",
                mapOf("onboardComplete" to true)
            )

        }
    }

    @Composable
    fun Content() {
        // The image is pinned to the top at 250dp high, and the Surface starts 230dp down. The
        // Surface therefore overlaps the bottom 20dp of the image, and its rounded top corners
        // show against it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AsyncImage(
                // drawable resource id
                model = 2131231338,
                contentDescription = "Main img",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .height(250.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillHeight,
            )
            Surface(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.TopCenter)
                    .padding(top = 230.dp),
                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                elevation = 5.dp,
            ) {
                Column {
                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    ) {
                        // This is a thin 2dp accent bar beside the text. Background comes after
                        // padding, so of the 50dp height only the lower 35dp is coloured.
                        Spacer(
                            modifier = Modifier
                                .height(50.dp)
                                .width(2.dp)
                                .padding(top = 15.dp)
                                .background(AccentColor)
                                .clip(RoundedCornerShape(20.dp))
                        )
                        Column(
                            modifier = Modifier.padding(start = 20.dp)
                        ) {
                            Text(
                                "Better Dog Parenting Begins Now",
                                color = AccentColor,
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                            )
                            Text(
                                "Woof! We’re so excited you’re choosing to be part of this fun pan-India community of dog parents.\nHere we treat all dog parents (and dogs) as equal - regardless of their breed, age, race, sex, or any other identity they may choose.\nHelp us keep the community safe by keeping your details updated, and adhering to our community guidelines.\nLove and boops,The Tailwag Team",
                                modifier = Modifier
                                    .padding(top = 15.dp),
                                fontSize = 17.sp,
                                fontFamily = AppFontFamily,
                            )
                        }
                    }
                    // The weight takes whatever height is left in the Column, which pushes the
                    // button down toward the bottom of the Surface.
                    Spacer(modifier = Modifier.weight(1f))
                    LabeledButton(
                        "Got it",
                        {
                            // HomeActivity is opened on top of this screen, and this activity is
                            // not finished here, so back navigation returns to the guidelines. The
                            // permission callback below does call finish().
                            startActivity(
                                Intent(
                                    this@CommunityGuidelinesActivity,
                                    HomeActivity::class.java
                                )
                            )
                        },
                        textModifier = Modifier.padding(8.dp),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp),
                    )
                }
            }
        }

    }

    /**
     * The launcher is created in a property initializer, so registration happens during
     * construction, before onCreate. The Activity Result API requires registration before the
     * activity starts. On a result it logs the grant flag, opens HomeActivity, and finishes this
     * activity so it leaves the back stack.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted != null) {
            analytics.logEvent("NotificationPermission", permissionGranted = isGranted)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
