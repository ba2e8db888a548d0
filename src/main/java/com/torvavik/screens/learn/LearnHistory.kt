/*
 * Shows a screen with two tabs: a paged two-column grid of courses and a list of saved blogs.
 * onCreate reads the "isHistory" extra to pick the starting tab, starts the saved-blogs loader on
 * the view model's IO scope, and then sets the Compose content. That content reads a paging flow
 * and LiveData from the view model. The chosen tab is held in remembered state, so tapping a tab
 * only changes which list is composed. The activity also holds a media player, which it releases
 * when it is destroyed.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import theme.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo

class LearnHistory : LearnHistoryHiltActivity() {
    /**
     * The view model is scoped to this activity and created on first access; composeContent
     * reaches it through the activity passed in.
     */
    val viewModel by viewModels<LearnViewModel>()
    var mediaPlayer : MediaPlayer? = null
    /**
     * This is computed once, on first access, so later changes to the "USER" preference are not
     * seen. A missing or blank value gives null without any parsing.
     */
    private val currentUser by lazy {
        val userString = sharedPref.prefs.getString("USER", null)

        if (!userString.isNullOrBlank()) {
            try {
                // The string is parsed into a JSON tree, and Gson then maps that tree onto
                // NewUserModel. Malformed text throws, and the catch below turns that into a
                // report and a null user.
                JsonParser.parseString(userString).run {
                    Gson().fromJson(this, NewUserModel::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else null
    }
    /**
     * Defaults to the Lessons tab until onCreate reads the intent.
     */
    private var isHistory = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra, or a null intent, falls back to true, so the screen opens on the
        // Lessons grid.
        isHistory = intent?.getBooleanExtra("isHistory", true) ?: true

        // The loader starts before setContent, so loading can run while the first frame is
        // composed.
        viewModel.viewModelLaunchOnIo { SavedLearnBlogsLoader(viewModel).invoke(this) }
        setContent{
            // The dark scheme is used whatever the system theme is.
            MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
                composeContent(this)
            }
        }
    }
/**
 * Takes the activity explicitly and reads its view model and fields through it, rather than
 * through the receiver.
 */
@Composable
    fun composeContent(thisActivity : LearnHistory) {
        val historyItems = thisActivity.viewModel.historyFlow.collectAsLazyPagingItems()
        // remember keeps the tab across recompositions but not across activity recreation. After
        // recreation, onCreate reads the extra again, so the tab resets to the extra's value.
        val historyMode = remember { mutableStateOf(thisActivity.isHistory) }
        // observeAsState yields null before the LiveData first emits, and orEmpty turns that into
        // an empty list, so the saved tab shows no rows.
        var savedBlogs: List<LearnBlogsModel> = thisActivity.viewModel.blogsData.observeAsState().value.orEmpty()

        LaunchedEffect(thisActivity.viewModel.savedBlogs) {
            savedBlogs = thisActivity.viewModel.savedBlogs
        }

        // The title follows the tab: true gives "My journey" and false gives "Saved Blogs".
        val heading =
            if (historyMode.value) {
                "My journey"
            } else "Saved Blogs"

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Row (
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Finishing the activity triggers onDestroy, which releases the player.
                IconButton(onClick = { thisActivity.finish() }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                Text(
                    text = heading,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily
                )
            }

            // A 0.5 dp line separates the title bar from the tabs.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant)
            )

            // Tabs switching between the history grid and the saved list
            Row (
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
            ) {
                // The selected tab gets an accent border on an accentLight fill; the other gets a
                // transparent border on surfaceVariant. Padding comes last in the chain, so it
                // sits inside the pill.
                Text(
                    text = "Lessons",
                    modifier = Modifier
                        .clickable { historyMode.value = true }
                        .border(
                            BorderStroke(
                                0.5.dp,
                                if (historyMode.value) AppColors.accent else Color.Transparent
                            ),
                            RoundedCornerShape(100.dp)
                        )
                        .background(
                            if (historyMode.value) AppColors.accentLight
                            else MaterialTheme.colorScheme.surfaceVariant,
                            RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily
                )

                // The colours are the inverse of the Lessons tab, so exactly one tab looks
                // selected. The start padding comes before clickable, so the 12 dp gap is not
                // tappable.
                Text(
                    text = "Saved for later",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clickable { historyMode.value = false }
                        .border(
                            BorderStroke(
                                0.5.dp,
                                if (historyMode.value) Color.Transparent else AppColors.accent
                            ),
                            RoundedCornerShape(100.dp)
                        )
                        .background(
                            if (historyMode.value) MaterialTheme.colorScheme.surfaceVariant
                            else AppColors.accentLight,
                            RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily
                )
            }

            // Only one of the two lists is composed at a time. Switching tabs drops the other list
            // and its scroll position.
            if (historyMode.value) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .fillMaxWidth()
                ) {
                    // itemCount includes slots whose pages are not loaded yet. Reading
                    // historyItems[index] as a cell appears asks paging to fetch the next pages.
                    items(historyItems.itemCount) { index ->
                        // A page not loaded yet leaves its slot empty.
                        val course = historyItems[index] as LearnCoursesModel?
                        if (course != null) {
                            // The activity's title is passed as a plain string, and "null" is
                            // passed if it has none.
                            LearnAllBlogsScreen(thisActivity, course, thisActivity.viewModel, thisActivity.title.toString())
                        }
                    }
                }
            } else {
                LazyColumn {
                    // LearnBlogsItem is built from the whole list and the activity, then called
                    // with each row's index.
                    items(savedBlogs.size) { index -> LearnBlogsItem(savedBlogs, thisActivity)(index) }
                }
            }
        }
    }
    /**
     * The player is nulled after release so that no later code reaches a released instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
