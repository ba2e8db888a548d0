/*
 * Shows a searchable list of CometChat users and opens a chat when one is tapped. onCreate sets a
 * Compose screen whose state lives in remembered values: the search text, a page number and the
 * user list. The text field writes the text, and both the Done key and the search icon call
 * fetchUsers. fetchUsers builds a request and replaces the list with its results. UserListBuilder
 * draws the list and calls back into renderUserRow for each user. fetchUsers is an extension on
 * the activity so it can read pageSize and store the latest request.
 */
package com.torvavik.screens.lanvaro.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.UsersRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.torvavik.screens.chat.NewChatActivity
import askdialog.AskDialogActivity
import app.design.fonts.appFontFamily
import app.home.ui.AppColorSchemes.LightColorScheme as appColorScheme

class SearchUsersActivity : AskDialogActivity() {

    /**
     * Holds the most recent request. fetchUsers replaces it on every call, so it always belongs to
     * the last search started.
     */
    var usersRequest: UsersRequest? = null
    /**
     * Users per page. fetchUsers multiplies it by the page number to get the request limit.
     */
    val pageSize = 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpStatusBar()
        // Starts with no keyword and blocked users hidden. The first fetchUsers call, made when
        // the screen is first composed, replaces this request.
        usersRequest = UsersRequest.UsersRequestBuilder()
            .setLimit(pageSize)
            .hideBlockedUsers(true)
            .setSearchKeyword(null)
            .build()
        setContent {
            MaterialTheme(colorScheme = appColorScheme) {
                SearchUsersScreen()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SearchUsersScreen() {
        // Taken here so the Done handler can clear focus from the text field.
        val focusManager = LocalFocusManager.current
        val searchText = remember { mutableStateOf("") }
        // Starts at 1. fetchUsers reads it as a multiplier of pageSize.
        val pageNo = remember { mutableStateOf(1) }
        // A snapshot list, so clearing or filling it in fetchUsers makes the list recompose.
        val usersList = remember { mutableStateListOf<User>() }
        // Keyed on Unit, this runs once when the screen enters composition and loads users for the
        // empty starting text.
        LaunchedEffect(Unit) {
            fetchUsers(pageNo = pageNo, searchKeyword = searchText, users = usersList)
        }
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            TextField(
                value = searchText.value,
                onValueChange = remember(searchText) { SearchTextHandler(searchText) },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp)),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                placeholder = {
                    Text(text = "Search People...")
                },
                leadingIcon = {
                    IconButton(
                        onClick = { finish() },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                trailingIcon = {
                    IconButton(
                        onClick = { fetchUsers(pageNo, searchText, usersList) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = SearchSubmitHandler(focusManager, this@SearchUsersActivity, pageNo, searchText, usersList)
                ),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFF9F9F9),
                    unfocusedContainerColor = Color(0xFFF9F9F9),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.size(8.dp))
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = UserListBuilder(usersList, this@SearchUsersActivity, pageNo)
            )
        }
    }

    /**
     * Draws one user row with avatar and name. Tapping it starts NewChatActivity and passes the
     * user's id, name, avatar and both block flags as intent extras.
     */
    @Composable
    fun renderUserRow(user: User) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    val intent = Intent(this@SearchUsersActivity, NewChatActivity::class.java)
                    intent.putExtra("uId", user.uid)
                    intent.putExtra("groupName", user.name)
                    intent.putExtra("groupIcon", user.avatar)
                    intent.putExtra("isBlocked", user.isBlockedByMe)
                    intent.putExtra("hasBlocked", user.isHasBlockedMe)
                    startActivity(intent)
                }
                .padding(vertical = 8.dp)
                .background(MaterialTheme.colorScheme.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Users without an avatar get the bundled placeholder picture
            AsyncImage(
                model = if (user.avatar.isNullOrEmpty()) R.drawable.dummy_profile else user.avatar,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A user without a name shows an empty label.
            Text(
                text = user.name ?: "",
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }
    }

    /**
     * Named Fetch so SearchSubmitHandler can import fetchUsers from it.
     */
    companion object Fetch {
        const val initialIndex = 0

        /**
         * Extension on the activity so it can read pageSize and overwrite usersRequest. The three
         * state objects are the screen's remembered state, passed in by the caller.
         */
        @JvmStatic
        fun SearchUsersActivity.fetchUsers(
            pageNo: MutableState<Int>,
            searchKeyword: MutableState<String>,
            users: SnapshotStateList<User>
        ) {
            // The limit grows with the page number instead of using an offset. pageNo 1 gives 50
            // users and pageNo 3 gives 150, all fetched in one request with the current text as
            // keyword.
            val request: UsersRequest? = UsersRequest.UsersRequestBuilder().setLimit(pageNo.value * pageSize)
                .hideBlockedUsers(true)
                .setSearchKeyword(searchKeyword.value)
                .build()
            usersRequest = request
            // fetchNext answers through the callback later, so the list changes only when the
            // result arrives.
            usersRequest?.fetchNext(object : CometChat.CallbackListener<List<User>>() {
                override fun onSuccess(userList: List<User>?) {
                    // Clearing before adding replaces the old results instead of appending. A null
                    // list leaves the list empty.
                    users.clear()
                    userList?.let { users.addAll(it) }
                }

                override fun onError(e: CometChatException?) {
                    // A failed request leaves the current list unchanged
                }
            })
        }
    }
}
