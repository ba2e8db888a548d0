/*
 * Shows a paged list of completed walks in a Compose screen. onCreate reads the isSelf and subId
 * extras into fields, then calls setContent, whose renderWalks passes them to the view model's
 * getCompletedWalks and collects that paging flow into a LazyColumn. The extras are read before
 * setContent so the first composition already sees them.
 */
package com.torvavik.screens.dogWalking.newflows

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import app.util3.AppUtils
import app.home.ui.AppColorSchemes.LightColorScheme as appColorScheme
import app.walking.ui.CompletedWalksActivityBase
import app.walking.ui.CompletedWalksLazyList

class CompletedWalksActivity : CompletedWalksActivityBase() {
    /**
     * Stays false until onCreate reads the extra, and renderWalks turns true into the "SELF"
     * argument.
     */
    var isSelf = false
    val viewModel: SelfWalkViewModel by viewModels()
    /**
     * Set from the "subId" extra, falling back to an empty string when it is absent, and passed
     * unchanged as the third argument.
     */
    var subId = ""
    val source = "walks tab"

    // Logged-in user read from the stored "USER" JSON, or null if missing or unreadable
    private val user: NewUserModel? by lazy {
        val json = sharedPref.prefs.getString("USER", null)
        var parsed: NewUserModel? = null
        if (!json.isNullOrBlank()) {
            try {
                parsed = Gson().fromJson(JsonParser.parseString(json), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        parsed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call plus elvis gives false when either the intent or the extra is missing.
        isSelf = intent?.getBooleanExtra("isSelf", false) ?: false
        subId = intent?.getStringExtra("subId") ?: ""
        setContent {
            MaterialTheme(colorScheme = appColorScheme) {
                renderWalks(this)
            }
        }
    }

    companion object {
        @Composable
        fun renderWalks(activity: CompletedWalksActivity) {
            val walks =
                activity.viewModel.getCompletedWalks(
                    null,
                    if (activity.isSelf) {
                        "SELF"
                    } else {
                        null
                    },
                    activity.subId
                ).collectAsLazyPagingItems()
            LazyColumn {
                // The value built from walks and the activity is invoked with this column's scope,
                // which adds its items to the list.
                CompletedWalksLazyList(walks, activity).invoke(this)
            }
        }
    }
}
