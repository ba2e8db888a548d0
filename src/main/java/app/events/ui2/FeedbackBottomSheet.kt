/*
 * Shows a Compose feedback form inside a fragment and writes the answer to Firestore. newInstance
 * packs the event's id and title into the arguments, and the form and submit read them back, so
 * the sheet has to be built through it. The form keeps the rating, the comment and a submitted
 * flag in remembered state. The Submit button is enabled once a star is picked; it calls submit
 * and then flips the flag, and the next composition shows only the thanks content. submit writes
 * one document keyed by event and user, then logs the score.
 */
package app.events.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.design.fonts.starTint
import app.di.UserBaseFragment
import app.home.ui.AppColorSchemes
import com.app.sploot.R
import com.torvavik.model.home.EventModel

/**
 * Asks how a past event went: one to five stars and an optional comment. Submitting saves the
 * answer in the eventFeedback collection, one document per event and user, and the sheet then
 * thanks the user.
 */
class FeedbackBottomSheet : UserBaseFragment() {

    override fun getScreenName() = "Event Feedback Bottom Sheet"

    /**
     * Read from the arguments set by newInstance on each use. requireArguments throws if the
     * fragment has none, and a missing id becomes an empty string.
     */
    private val eventId get() = requireArguments().getString(ARG_EVENT_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed, so
            // the form's remembered state lasts only as long as that view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme(colorScheme = AppColorSchemes.LightColorScheme) { FeedbackContent() }
            }
        }

    @Composable
    fun FeedbackContent() {
        // Zero means no star has been picked yet. Submit stays disabled until a tap sets this to a
        // value from 1 to 5.
        val rating = remember { mutableIntStateOf(0) }
        val comment = remember { mutableStateOf("") }
        val submitted = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(20.dp)
        ) {
            // After submitting, only the thanks content is drawn, and the return skips the form
            // below.
            if (submitted.value) {
                thanksSheetContent()
                return@Column
            }
            Text(
                text = "How was ${requireArguments().getString(ARG_EVENT_TITLE).orEmpty()}?",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Row(modifier = Modifier.padding(vertical = 16.dp)) {
                // Star n is filled when n is at most the rating. With a rating of 3, stars 1 to 3
                // are filled and stars 4 and 5 are empty. Tapping star n sets the rating to n, so
                // tapping a lower star lowers it.
                for (star in 1..5) {
                    Icon(
                        painter = painterResource(if (star <= rating.intValue) R.drawable.star_foreground else R.drawable.star_background),
                        contentDescription = "$star stars",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(36.dp)
                            .clickable { rating.intValue = star },
                        tint = starTint
                    )
                }
            }
            OutlinedTextField(
                value = comment.value,
                onValueChange = { comment.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Tell us more (optional)") }
            )
            // The flag flips as soon as submit returns, and the write's result is not awaited
            // here, so the thanks shows at once.
            LabeledButton(
                text = "Submit",
                enabled = rating.intValue > 0,
                onClick = {
                    submit(rating.intValue, comment.value)
                    submitted.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textModifier = Modifier.padding(vertical = 14.dp),
                cornerRadius = 12
            )
        }
    }

    /** Saves the answer; a second answer from the same user replaces the first. */
    fun submit(rating: Int, comment: String) {
        val userId = currentUser?.id.orEmpty()
        // The document id joins the event id and the user id: event e1 and user u9 give e1_u9. set
        // overwrites any earlier answer stored under that id.
        firestore.collection("eventFeedback").document("${eventId}_$userId").set(
            mapOf(
                "eventId" to eventId,
                "userId" to userId,
                "rating" to rating,
                "feedback" to comment,
                "createdAt" to System.currentTimeMillis()
            )
        )
        analytics.logEvent("EventFeedback_Submitted", eventId = eventId, feedbackScore = rating)
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_EVENT_TITLE = "eventTitle"

        /**
         * Only this factory sets the arguments, and both eventId and the title text depend on
         * them.
         */
        fun newInstance(event: EventModel) = FeedbackBottomSheet().apply {
            arguments = bundleOf(ARG_EVENT_ID to event.id, ARG_EVENT_TITLE to event.title)
        }
    }
}
