/*
 * Shows the details of one scheduled walk in Compose, always under the dark colour scheme.
 * onCreate takes the walk from the "walkData" intent extra into walk before calling setContent.
 * The screen content is built by passing the activity itself to WalkDetailsContentLambda.
 */
package com.torvavik.screens.dogWalking

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.home.ui.AppColorSchemes
import app.util3.AppUtils
import app.walks.WalkDetailsContentLambda
import app.walks.WalkDetailsHiltBase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

class WalkDetailsActivity : WalkDetailsHiltBase() {
    /**
     * Evaluated on first access. A missing or blank "USER" preference gives null. A parse failure
     * is printed and reported, then also gives null.
     */
    private val userObject: NewUserModel? by lazy {
        val userJson: String? = sharedPref.preferences.getString("USER", null)
        if (userJson.isNullOrBlank()){
            null
        } else {
            try {
                val jsObj = JsonParser.parseString(userJson)
                Gson().fromJson(jsObj, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }
    private val viewModel by viewModels<SelfWalkViewModel>()

    /**
     * Starts as an empty response, so it is never null, even when the intent carries no walk.
     */
    var walk = ScheduledWalksResponse()

    @Composable
    fun WalkDetailsScreen() {
        MaterialTheme(
            colorScheme = AppColorSchemes.DarkColorScheme, content = {
                WalkDetailsContentLambda(this@WalkDetailsActivity)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result is null when there is no intent or no "walkData" extra, and the elvis then
        // substitutes an empty response.
        val walkFromIntent = intent?.getParcelableExtra<ScheduledWalksResponse>("walkData")
        walk = walkFromIntent?: ScheduledWalksResponse()

        setContent {
            WalkDetailsScreen()
        }
    }
}
