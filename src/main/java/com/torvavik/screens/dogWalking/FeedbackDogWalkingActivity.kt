/*
 * Rates a finished walk or grooming session and submits it from a Compose screen. The rating,
 * step, comment, quality list and chosen tags sit in Compose state fields.
 * FeedbackDogWalkingContent and CommentChangeHandler get those fields to write into,
 * FeedbackScreen draws from them, and submit reads them. onCreate loads the walk only when no
 * grooming id is given, so the heading can name the walker. submit sends to the grooming endpoint
 * or the walk endpoint, depending on whether groomingSessionId is set.
 */
package com.torvavik.screens.dogWalking

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.util3.AppUtils
import app.walks.FeedbackHiltBase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse
import kotlin.jvm.internal.Ref

/**
 * Rates a finished walk ("sessionId" extra) or grooming session ("groomingSessionId"): stars, what
 * went well or wrong, and a comment. Nothing is sent until a rating is picked.
 */
class FeedbackDogWalkingActivity : FeedbackHiltBase() {

    val selfWalkViewModel: SelfWalkViewModel by viewModels()
    val groomingViewModel: GroomingViewModel by viewModels()
    var mediaPlayer: MediaPlayer? = null

    /**
     * Falls back to an empty string when the extra is absent; the walk load and the walk submit
     * still use it then.
     */
    var sessionId = ""
    /**
     * Non-null only for grooming. It decides both whether onCreate loads a walk and which endpoint
     * submit calls.
     */
    var groomingSessionId: String? = null
    /**
     * FeedbackScreen reads the walker's name from here. Because this is snapshot state, the
     * heading recomposes once the walk arrives.
     */
    val walkState = mutableStateOf<ScheduledWalksResponse?>(null)
    /**
     * Zero stands for no rating yet, and submit refuses any value of zero or less.
     */
    val ratingState = mutableStateOf(0f)
    val stepState = mutableStateOf(0)
    val commentState = mutableStateOf("")
    /**
     * The holder's element is a snapshot list, so toggling an entry recomposes the content it is
     * handed to.
     */
    val attributesList = Ref.ObjectRef<SnapshotStateList<PetAttributes>>().apply {
        element = mutableStateListOf(
            PetAttributes("Punctuality", false, "PUNCTUALITY"),
            PetAttributes("Care for my pet", false, "PET_CARE"),
            PetAttributes("Communication", false, "COMMUNICATION"),
            PetAttributes("Walk duration", false, "WALK_DURATION")
        )
    }
    /**
     * Handed to FeedbackDogWalkingContent together with the attributes; submit copies it when
     * sending.
     */
    val selectedTags = Ref.ObjectRef<SnapshotStateList<String>>().apply { element = mutableStateListOf() }

    /**
     * Parsed once, on first use. A missing or blank preference gives null, and a parse failure is
     * reported and also gives null; the walk load then sends an empty user id.
     */
    val userModel: NewUserModel? by lazy {
        sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = intent.getStringExtra("sessionId") ?: ""
        groomingSessionId = intent.getStringExtra("groomingSessionId")
        if (groomingSessionId == null) {
            // Grooming sessions skip this load, so their heading stays the generic one.
            lifecycleScope.launch {
                val walk = selfWalkViewModel.selfWalkRepository.selfWalkDataSource.getWalkData(userModel?.id ?: "", sessionId)
                // Any missing level of the nested response leaves the state null and the heading
                // generic.
                walkState.value = walk.data?.data?.data
            }
        }
        setContent {
            MaterialTheme {
                FeedbackScreen()
            }
        }
    }

    @Composable
    fun FeedbackScreen() {
        val walker = walkState.value?.walker?.name
        LazyColumn(modifier = Modifier.padding(vertical = 16.dp)) {
            item {
                Text(
                    text = if (walker.isNullOrEmpty()) "How was the session?" else "How was the walk with $walker?",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The content is built from the shared state and then invoked on this item's scope.
            item { FeedbackDogWalkingContent(ratingState, stepState, attributesList, selectedTags)(this) }
            item {
                OutlinedTextField(
                    value = commentState.value,
                    onValueChange = CommentChangeHandler(commentState),
                    label = { Text("Tell us more") },
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
            item {
                Button(onClick = { submit() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Text("Submit")
                }
            }
        }
    }

    /**
     * Sends the rating with the picked qualities, as liked ones from 4 stars up and as what went
     * wrong below that; then closes the screen.
     */
    fun submit() {
        val rating = ratingState.value
        if (rating <= 0f) {
            Toast.makeText(this, "Please select a rating", Toast.LENGTH_SHORT).show()
            return
        }
        // A plain copy, so later taps on the screen do not change the list being sent.
        val tags = selectedTags.element.toList()
        // The tags go to exactly one side. For example, a rating of 4.0 lists them as positive,
        // and a rating of 3.5 lists them as negative.
        val feedback = WalkerFeedback(
            content = commentState.value,
            rating = rating.toDouble(),
            walkerPositiveQuality = if (rating >= 4f) tags else emptyList(),
            walkerNegativeQuality = if (rating < 4f) tags else emptyList()
        )
        showLoader()
        lifecycleScope.launch {
            // A local copy lets the non-null branch use it without a further check.
            val grooming = groomingSessionId
            val result = if (grooming != null) {
                groomingViewModel.groomingRepository.groomingDataSource.submitPartnerFeedback(grooming, feedback)
            } else {
                selfWalkViewModel.selfWalkRepository.selfWalkDataSource.submitFeedback(sessionId, feedback)
            }
            // Runs after either outcome, so the loader never stays up.
            dismissLoadingDialog()
            if (result.type == NetworkResponse.ResponseType.SUCCESS) {
                Toast.makeText(this@FeedbackDogWalkingActivity, "Thanks for your feedback", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                // On failure the screen stays open with its inputs intact, so the user can send
                // again.
                Toast.makeText(this@FeedbackDogWalkingActivity, result.message ?: "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, if there is one, when the screen is destroyed.
        mediaPlayer?.release()
    }
}
