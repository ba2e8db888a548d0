/*
 * Shows the user's notification list with Compose and sends taps either to a web view or to the
 * notification settings screen. onCreate asks the view model to fetch new notifications, then
 * installs NotificationScreenBlock, which calls back into renderScreen. renderScreen keeps a
 * remembered snapshot list inside a Ref holder. A NotificationsObserver registered on the view
 * model's LiveData appends each emitted list to it, and the change recomposes the LazyColumn. Each
 * entry is drawn by renderUserRow, which decodes the action's parent JSON to find an optional post
 * thumbnail. The back and settings buttons use action objects bound to this activity.
 */
package com.torvavik.feature_notification.presentation.notification_screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.feature_notification.data.model.response.NotificationDataModel
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import com.torvavik.screens.notification.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util4.formatDate
import fonts.openSokalProItalicFontFamily
import kotlin.jvm.internal.Ref
import modifiers.topBarStyle as appBarStyle
import designsystem.AppColorScheme
import app.util3.AppUtils
import app.di.BaseActivity

@AndroidEntryPoint
class NotificationActivity : BaseActivity() {
    private val viewModel: NotificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before setContent, so data can arrive before renderScreen registers its
        // observer; LiveData hands its latest value to an observer once that observer becomes
        // active, so that value is still shown.
        viewModel.fetchNewNotifications()
        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                NotificationScreenBlock(this@NotificationActivity)()
            }
        }
    }

    @Composable
    fun renderUserRow(item: NotificationDataModel) {
        val context = LocalContext.current
        val parentData = item.action.parent
        // The parent payload carries the related post as JSON.
        val post: PostModel? =
            try {
                // Any failure here, whether the parent is not valid JSON or does not map onto
                // PostModel, is printed and logged and gives null, so the row is still drawn, just
                // without a post thumbnail.
                val js = JsonParser.parseString(parentData)
                Gson().fromJson(js, PostModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.logException(e)
                null
            }
        Row(
            modifier = Modifier
                .heightIn(min = 50.dp)
                .fillMaxWidth()
                .clickable {
                    // Rows without an action URL stay clickable but do nothing; otherwise the URL
                    // goes to WebViewActivity under the "URL" extra, started from this activity.
                    val url = item.action.url
                    if (!url.isNullOrEmpty()) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("URL", item.action.url)
                        startActivity(intent)
                    }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Sender avatar, clipped to a 35dp circle; an empty photo URL becomes null, so empty
            // and missing URLs are handled alike and the placeholder painter is shown.
            AsyncImage(
                model = item.triggerredBy.senderPhotoUrl?.ifEmpty { null },
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                error = painterResource(AppUtils.placeholderImage()),
                placeholder = painterResource(AppUtils.placeholderImage())
            )
            // Weight 1 gives the text column all width left between the avatar and the optional
            // thumbnail, so long bodies wrap instead of pushing the thumbnail out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append(item.title + " ")
                        }
                        append(item.body)
                    },
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSokalProItalicFontFamily
                )
                Text(
                    text = formatDate(item.createdAt),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSokalProItalicFontFamily
                )
            }
            // A thumbnail is drawn only when the parent parsed into a post whose imageUrl is
            // non-empty; otherwise the row ends after the text column.
            if (post != null) {
                val imageUrl = post.imageUrl
                if (!imageUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = post.imageUrl?.ifEmpty { null },
                        contentDescription = null,
                        modifier = Modifier
                            .size(35.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                        error = painterResource(R.drawable.default_image),
                        placeholder = painterResource(R.drawable.default_image)
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderScreen() {
        // The list sits in a Ref holder so the observer can reach it; remember keeps the same list
        // across recompositions, so appended entries persist while the screen stays composed.
        val notifications = Ref.ObjectRef<SnapshotStateList<NotificationDataModel>>()
        notifications.element = remember { mutableStateListOf<NotificationDataModel>() }
        // Keyed on the LiveData instance, so the observer is registered once and removed when this
        // leaves composition or the key changes; it is tied to the activity lifecycle, so values
        // are delivered only while the activity is at least started.
        DisposableEffect(viewModel.notificationsData) {
            val observer = NotificationsObserver(notifications)
            viewModel.notificationsData.observe(this@NotificationActivity, observer)
            onDispose {
                viewModel.notificationsData.removeObserver(observer)
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(text = "Notifications") },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
                modifier = Modifier.appBarStyle(),
                navigationIcon = {
                    IconButton(onClick = FinishNotificationAction(this@NotificationActivity)) {
                        // Back arrow finishes this activity through FinishNotificationAction.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = OpenManageNotificationsAction(this@NotificationActivity)) {
                        // Settings opens ManageNotificationActivity on top of this screen, which
                        // stays in the back stack.
                        Icon(Icons.Filled.Settings, contentDescription = null)
                    }
                }
            )
            HorizontalDivider(thickness = 0.5.dp)
            // No item keys are given, so rows follow list position and newly appended
            // notifications appear at the bottom.
            LazyColumn {
                items(notifications.element) { item ->
                    renderUserRow(item)
                }
            }
        }
    }
}
