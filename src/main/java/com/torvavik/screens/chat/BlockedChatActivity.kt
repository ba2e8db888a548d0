/*
 * Shows the users the signed-in account has blocked, fetched through CometChat, and opens a chat
 * screen when one is tapped. onCreate hands the content to showBlockedUsers, which keeps the user
 * list and a loading flag as Compose state. On each resume it builds a new request, clears the
 * list and fetches one page, and the callback fills the list and clears the flag. The LazyColumn
 * redraws from that state, drawing each user with showUserRow and, while loading, one animated
 * placeholder from showShimmer and shimmerItem.
 */
package com.torvavik.screens.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.chat.ui.BaseBlockedChatActivity
import coil.compose.AsyncImage
import com.cometchat.pro.core.BlockedUsersRequest
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.torvavik.ui.uiutils.OnLifecycleEvent
import app.design.fonts.appFontFamily
import app.home.ui.AppColorSchemes.LightColorScheme as appColorScheme
import app.util3.AppUtils
import util.shimmerColors

class BlockedChatActivity : BaseBlockedChatActivity(){


    /**
     * Rebuilt on every resume, so each return to the screen starts the fetch again from its first
     * page.
     */
    var blockedUsersRequest: BlockedUsersRequest? = null

    /**
     * Page size handed to the request builder, so one fetch returns at most this many users.
     */
    val pageLimit: Int = 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setContent {
                showBlockedUsers()
            }
    }

    @Composable
    fun showUserRow(index: Int, user: User) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 10.dp)
                    .clickable {
                        // A tap opens NewChatActivity with the user's id, name, avatar and both
                        // block flags as extras, read there under these key strings.
                        val intent = Intent(this@BlockedChatActivity,NewChatActivity::class.java)
                        intent.putExtra("uId",user?.uid)
                        intent.putExtra("groupName",user?.name)
                        intent.putExtra("groupIcon",user?.avatar)
                        intent.putExtra("isBlocked",user?.isBlockedByMe)
                        intent.putExtra("hasBlocked",user?.isHasBlockedMe)
                        startActivity(intent)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the avatar is null or empty, the model comes from
                // AppUtils.randomAvatarRes() instead of the user's URL.
                AsyncImage(
                    model = if (user.avatar.isNullOrEmpty()) AppUtils.randomAvatarRes() else user.avatar,
                    contentDescription = "",
                    modifier = Modifier.size(50.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(start = 10.dp, end = 10.dp)) {
                    Text(
                        text = user.name ?: "Splooter",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )
                }
                // The weighted spacer takes the leftover width, keeping avatar and name packed at
                // the start of the row.
                Spacer(Modifier.weight(1f))
            }
            // Divider below each row
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant)
            )
        }
    }

    @Composable
    fun showBlockedUsers() {
        // A snapshot state list, so the LazyColumn recomposes whenever the callback adds users.
        var usersList = remember { mutableStateListOf<User>() }
        val currentIndex = remember { mutableStateOf(0) }
        val currentPage = remember { mutableStateOf(1) }
        // Starts true so the placeholder shows before the first response arrives.
        val isLoading = remember { mutableStateOf(true) }

        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // The "blockedByMe" direction limits results to users this account has
                    // blocked.
                    blockedUsersRequest = BlockedUsersRequest.BlockedUsersRequestBuilder()
                        .setDirection("blockedByMe")
                        .setLimit(pageLimit)
                        .build()
                    // Clearing before each fetch keeps entries from doubling: with 3 blocked
                    // users, resuming twice still shows 3 rows.
                    usersList.clear()
                    blockedUsersRequest?.fetchNext(object : CometChat.CallbackListener<List<User>>() {
                        override fun onSuccess(list: List<User>?) {
                            // Success and error both clear the flag, so the placeholder goes away
                            // either way; on error the list stays empty.
                            isLoading.value = false
                            // A null or empty page leaves the list unchanged.
                            if (!list.isNullOrEmpty()) {
                                usersList.addAll(list)
                            }
                        }

                        override fun onError(e: CometChatException?) {
                            isLoading.value = false
                        }

                    })
                }
                else -> {}
            }
        }

        MaterialTheme(colorScheme = appColorScheme) {
            Box {
                LazyColumn(
                    modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)
                ) {
                    // Rows are keyed by position, so the key of row 0 stays 0 whichever user it
                    // holds.
                    itemsIndexed(items = usersList,
                        key = {index: Int, _:  User -> index}){
                            index: Int, user: User ->
                        showUserRow(index, user)
                    }
                    // The placeholder is appended below any rows already loaded.
                    if (isLoading.value) {
                        item { showShimmer() }
                    }
                }
            }
        }

    }

    // Animated placeholder shown while the list is loading
    @Composable
    fun showShimmer() {
        val transition = rememberInfiniteTransition()
        // Runs from 0 to 1000 over 1200 ms, then back again, repeating for as long as the
        // placeholder is shown.
        val translateAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 1200, easing = FastOutSlowInEasing),
                RepeatMode.Reverse
            )
        )
        // The gradient runs from (10,10) to a point on the diagonal that moves with the animation,
        // e.g. (500,500) halfway through. Reading the value here recomposes the placeholder on
        // each frame.
        val brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(10f, 10f),
            end = Offset(translateAnim.value, translateAnim.value)
        )
        shimmerItem(brush)
    }

    @Composable
    fun shimmerItem(brush: Brush) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            Row(modifier = Modifier.padding(10.dp)) {
                // A 50 dp square, the same size as the avatar in a real row.
                Spacer(modifier = Modifier.size(50.dp).background(brush = brush))
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    // Padding comes before background, so the 10 dp top padding is left unpainted
                    // and the visible bar is 20 − 10 = 10 dp tall.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(20.dp)
                            .padding(top = 10.dp)
                            .background(brush = brush)
                    )
                    // By the same order, this bar is 100 dp wide and 25 − 10 = 15 dp tall.
                    Spacer(
                        modifier = Modifier
                            .width(100.dp)
                            .height(25.dp)
                            .padding(top = 10.dp)
                            .background(brush = brush)
                    )
                }
            }
        }
    }



}
