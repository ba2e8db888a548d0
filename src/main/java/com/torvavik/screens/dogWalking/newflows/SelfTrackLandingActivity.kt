/*
 * Shows the landing screen for self-tracked walks: a back button, a "Past walks" pill, a
 * background illustration and a round start image. In onCreate the activity reads the stored user
 * from shared preferences and decodes it lazily into a NewUserModel. It then asks
 * SelfWalkViewModel to load walks for that user's id before any UI is set. The layout is built in
 * renderContent, which receives the activity so its click handlers can finish it or pass it to the
 * action objects.
 */
package com.torvavik.screens.dogWalking.newflows

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

import app.walking.ui.OpenSelfCompletedWalksAction
import app.walking.ui.OpenSelectPetAction
import app.walking.ui.BackIconHolder
import app.walking.ui.SelfTrackLandingActivityBase

import app.design.fonts.AppFonts
import app.util3.AppUtils as ErrorReporter

class SelfTrackLandingActivity : SelfTrackLandingActivityBase() {
    private val viewModel: SelfWalkViewModel by viewModels()
    /**
     * Decoded once, on first access. It yields null when the stored "USER" string is absent or
     * blank, or when parsing throws; in that case the exception is printed and reported instead of
     * propagating.
     */
    private val userModel by lazy {
        val str = sharedPref.prefs.getString("USER", null)
        if (!str.isNullOrBlank()) {
            try {
                // Parses the string into a JSON tree first, then has Gson map that tree onto
                // NewUserModel. Malformed JSON throws here and falls into the catch below.
                val obj = JsonParser.parseString(str)
                Gson().fromJson(obj, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.reportException(e)
                null
            }
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to userModel, so the preference read and JSON parse run during
        // onCreate, before the Compose content exists.
        viewModel.loadWalks(userModel?.id ?: "")  // Pass empty string instead of null

        setContent {
            // Passes the activity explicitly so the composable's handlers act on this instance.
            renderContent(this)
        }
    }

    @Composable
    fun renderContent(activity: SelfTrackLandingActivity) {
        Column(modifier = Modifier.fillMaxWidth()) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back finishes this activity through a method reference.
                IconButton(onClick = activity::finish, content = BackIconHolder.backIconContent)
                // The weighted spacer takes all leftover width, pushing the pill to the row's end,
                // where the 16dp end padding keeps it off the edge.
                Spacer(modifier = Modifier.weight(1f))
                // Pill-shaped "Past walks" button with a gradient border
                Box(
                    modifier = Modifier
                        .background(Color(0xFFF8EBC9), RoundedCornerShape(100.dp))
                        .border(
                            1.dp,
                            Brush.linearGradient(listOf(Color(0xFFF1A925), Color(0xFF694C17))),
                            RoundedCornerShape(100.dp)
                        )
                        .clickable { }
                ) {
                    // The click that opens past walks is on the text. Because clickable comes
                    // before padding in the chain, the touch area includes the 10dp by 6dp padding
                    // around the label.
                    Text(
                        text = "Past walks",
                        modifier = Modifier
                            .clickable(onClick = OpenSelfCompletedWalksAction(activity))
                            .padding(horizontal = 10.dp, vertical = 6.dp)
                            .align(Alignment.Center),
                        color = Color(0xFF503607), fontSize = 17.sp, fontFamily = AppFonts.sansFamily
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Scaled so its height matches the available bounds while keeping its aspect
                // ratio.
                Image(
                    painter = painterResource(id = R.drawable.self_track_img),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                // A full-size overlay lets the start image sit at the bottom center, 80dp above
                // the edge, on top of the illustration.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Because clip precedes clickable, the press ripple is confined to the 120dp
                    // circle. Tapping passes the activity to the pet-selection action.
                    AsyncImage(
                        model = R.drawable.press_to_start,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(bottom = 80.dp)
                            .size(120.dp)
                            .clip(CircleShape)
                            .clickable(onClick = OpenSelectPetAction(activity))
                            .align(Alignment.BottomCenter),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
