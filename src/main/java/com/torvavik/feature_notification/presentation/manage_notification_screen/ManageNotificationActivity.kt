/*
 * Shows a settings screen with two switches that control whether like and comment notifications
 * are muted, seeded from the user JSON stored in shared preferences. The activity parses that
 * stored user lazily, and the composable copies its two muted flags into local state. Each toggle
 * turns the switch value back into a muted flag, sends both flags to the notification view model,
 * and asks the more view model to refresh once that job finishes, however it ends.
 */
package com.torvavik.feature_notification.presentation.manage_notification_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.notification.NotificationViewModel
import kotlin.text.isNullOrBlank
import designsystem.AppColorScheme
import modifiers.topBarStyle as appBarStyle
import app.notifications.hilt.ManageNotificationBase
import app.design.fonts.AccentColor
import theme.AppFontFamily
import app.util3.AppUtils

class ManageNotificationActivity : ManageNotificationBase() {

    /**
     * Parsed on first access only. A missing or blank "USER" entry gives null, and so does one
     * that fails to parse; parse failures are printed and reported instead of thrown, so the
     * screen still opens with default switch states.
     */
    private val currentUser: NewUserModel? by lazy {
        val userStringVal = sharedPref.prefs.getString("USER", null)
        if (!userStringVal.isNullOrBlank()) {
            try {
                // The string is parsed into a JSON tree first and then mapped onto the model, so
                // malformed JSON throws here and falls into the catch below.
                Gson().fromJson(JsonParser.parseString(userStringVal), NewUserModel::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * for as long as the activity does.
     */
    private val moreViewModel: MoreViewModel by viewModels()

    private val notificationViewModel: NotificationViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is drawn in Compose under the app color scheme; there is no XML layout.
        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                ScreenContent()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent() {
        // The stored states hold the "muted" flags; the switches show their inverse
        val initialValue = currentUser?.userNotificationPreferences?.like?.muted ?: true
        // With no stored user, or no like preference, the flag defaults to true, meaning muted, so
        // the switch starts unchecked. remember is not rememberSaveable, so recreating the
        // activity seeds it again from the stored user.
        var likesPushNotification by remember { mutableStateOf(initialValue) }

        val commentsInitialValue = currentUser?.userNotificationPreferences?.comment?.muted ?: true
        // Despite its name, this holds the comment muted flag, and it is sent as the second
        // preference value.
        var commentsEmailNotification by remember {
            mutableStateOf(commentsInitialValue)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            TopAppBar(
                title = { Text(text = "Manage Notifications") },
                modifier = Modifier.appBarStyle(),
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
            HorizontalDivider(thickness = 0.5.dp)
            // The settings column scrolls on its own, so the top bar and divider stay fixed above
            // it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(6.dp))
                Row {
                    // Weight 1 gives the labels all leftover width, which keeps the switch pinned
                    // to the row's end and wraps long descriptions.
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = "Likes",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        )
                        Text(
                            text = "Receive notifications when someone likes your post",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily
                        )
                    }
                    Spacer(Modifier.width(4.dp))
                    // Example: turning the switch on gives it = true, which stores
                    // likesPushNotification = false (not muted) and then sends (false, current
                    // comment flag). State is written before the call so the new value is sent,
                    // and both flags always go together as a full pair. Each toggle starts its own
                    // job and its own refresh.
                    Switch(
                        checked = !likesPushNotification,
                        onCheckedChange = {
                            likesPushNotification = !it
                            notificationViewModel.updateNotificationPreference(
                                likesPushNotification,
                                commentsEmailNotification
                            ).invokeOnCompletion { moreViewModel.refresh(true) }
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = AccentColor
                        )
                    )
                }
                Spacer(Modifier.height(4.dp))
                Row {
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = "Comment",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        )
                        Text(
                            text = "Receive notifications when someone Comment on your post",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily
                        )
                    }
                    Spacer(Modifier.width(4.dp))
                    // Mirrors the likes switch, but this one writes the comment flag. It still
                    // reads the current likes state, so an earlier likes change in the same
                    // session is sent again with this update.
                    Switch(
                        checked = !commentsEmailNotification,
                        onCheckedChange = {
                            commentsEmailNotification = !it
                            notificationViewModel.updateNotificationPreference(
                                likesPushNotification,
                                commentsEmailNotification
                            ).invokeOnCompletion { moreViewModel.refresh(true) }
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = AccentColor
                        )
                    )
                }
            }
        }
    }
}
