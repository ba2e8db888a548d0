/*
 * Renders the body of a two-step review dialog as a composable that reads and passes on the
 * MutableState objects it is given. It keeps nothing itself, so it can be rebuilt on every
 * composition. When step is 0, rating picks one of three layouts: a rate-us layout at 4 or more, a
 * reason picker from 1 up to but not including 4, and a plain prompt below 1. Click handlers get
 * the same step, rating, selectedReason and shouldFinish states, and this view recomposes from
 * them. When step is 1, a thank-you message shows and a coroutine dismisses the dialog after a
 * delay.
 */
package app.addons

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.PrimaryButton
import extensions.noRippleClickable
import theme.AppFontFamily
import theme.PrimaryColor
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import coil.compose.AsyncImage
import com.app.sploot.R
import com.gowtham.ratingbar.RatingBar

/**
 * Only holds references. Of the states, step selects the screen, rating selects the step 0 branch
 * and selectedReason marks the highlighted chip. shouldFinish is read by ReviewDismissCoroutine
 * after its delay. reviewHelper, context and navigator are only forwarded to click handlers.
 * activity also goes to ReviewDismissCoroutine, and onDismiss to the two dismiss-style handlers
 * and that coroutine.
 */
class ReviewContentLambda(
    private val step: MutableState<Int>,
    private val rating: MutableState<Float>,
    private val reviewHelper: AnalyticsTracker,
    private val context: Context,
    private val activity: Activity,
    private val navigator: SharedPrefs,
    private val shouldFinish: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val reasons: List<String>,
    private val selectedReason: MutableState<String>,
) {
    /**
     * The opt-in is needed because FlowRow, used for the reason chips, is marked
     * ExperimentalLayoutApi.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun ReviewContent() {
        // Only 0 and 1 have content; any other step value composes nothing, leaving the
        // surrounding Surface empty.
        when(step.value) {
            0 -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Conditions are tried top down, so 4.5 takes the first image, 2 the second,
                    // and 0 (no star picked) the last. The title and the lower section use the
                    // same cuts, so image, text and controls always belong to the same branch.
                    AsyncImage(
                        model = when {
                            rating.value >= 4 -> R.drawable.good_review_img
                            rating.value >= 1 -> R.drawable.bad_review_prompt
                            else -> R.drawable.review_prompt
                        },
                        contentDescription = "review img",
                        modifier = Modifier
                            .padding(10.dp)
                            .aspectRatio(2.33f)
                    )
                    // Same thresholds as the image above; the title is recomputed whenever
                    // rating.value changes.
                    Text(
                        text = when {
                            rating.value >= 4 -> "Awesome"
                            rating.value >= 1 -> "Oh no \uD83D\uDE14 "
                            else -> "How are you enjoying\ntorvavik so far ?"
                        },
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                    // The bar shows rating.value. The change handler is remembered with rating as
                    // its key, so recompositions reuse one handler instance as long as the same
                    // state object is passed in.
                    RatingBar(
                        value = rating.value,
                        size = 48.dp,
                        spaceBetween = 2.dp,
                        painterEmpty = painterResource(R.drawable.ic_star_outline),
                        painterFilled = painterResource(R.drawable.ic_star_icon),
                        onValueChange = remember(rating) { RatingChangeHandler(rating) },
                        onRatingChanged = RatingChangedCallback
                    )
                    // Any change to rating.value re-runs these branches and swaps the controls
                    // below while staying in step 0. For example, moving from 2 to 5 stars
                    // replaces the reason chips with the Rate us button.
                    when {
                        rating.value >= 4 -> {
                            Text(
                                text = "Please recommend us to others\non Play Store",
                                modifier = Modifier.padding(vertical = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                            // This handler is created anew on every recomposition, not remembered.
                            // It is the only step 0 control besides Submit that receives step and
                            // shouldFinish.
                            PrimaryButton(
                                text = "Rate us",
                                onClick = RateUsClickHandler(
                                    reviewHelper,
                                    context,
                                    activity,
                                    navigator,
                                    rating,
                                    step,
                                    shouldFinish
                                ),
                                contentModifier = Modifier.padding(vertical = 14.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                containerColor = PrimaryColor,
                                cornerRadius = 12,
                                fontSize = 16
                            )
                            // Unlike Rate us, this handler gets only reviewHelper and onDismiss,
                            // with no step, rating or shouldFinish state.
                            Text(
                                text = "Maybe later",
                                modifier = Modifier
                                    .padding(vertical = 20.dp)
                                    .noRippleClickable(MaybeLaterClickHandler(reviewHelper, onDismiss)),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                        // Covers ratings of at least 1 and below 4. For example, 3.5 lands here,
                        // since the first branch needs 4.
                        rating.value >= 1 -> {
                            Text(
                                text = "Select a reason for the same*",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Start
                            )
                            // FlowRow wraps chips onto further lines once a row is full. An empty
                            // reasons list leaves only the heading and the Submit button.
                            FlowRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp, vertical = 6.dp)
                            ) {
                                // Chips follow list order. Selection is matched by string
                                // equality, so two equal entries in reasons would highlight
                                // together. background and border come before clip, and clickable
                                // after it, so the press effect is clipped to the 24dp rounded
                                // shape. The last padding sits inside the clickable area and
                                // enlarges the tap target.
                                reasons.forEach { reason ->
                                    Box(
                                        modifier = Modifier
                                            .padding(horizontal = 2.dp, vertical = 4.dp)
                                            .background(
                                                if (selectedReason.value == reason) PrimaryColor.copy(alpha = 0.2f)
                                                else MaterialTheme.colorScheme.surfaceVariant,
                                                RoundedCornerShape(24.dp)
                                            )
                                            .border(
                                                1.dp,
                                                if (selectedReason.value == reason) PrimaryColor
                                                else MaterialTheme.colorScheme.surfaceVariant,
                                                RoundedCornerShape(24.dp)
                                            )
                                            .clip(RoundedCornerShape(24.dp))
                                            .clickable(
                                                onClick = remember(selectedReason, reason) {
                                                    // The remember is keyed on both the state and the
                                                    // reason string, so each chip keeps its own handler
                                                    // across recompositions. A chip whose text changes
                                                    // gets a new one.
                                                    ReasonSelectHandler(selectedReason, reason)
                                                }
                                            )
                                            .padding(horizontal = 14.dp, vertical = 10.dp)
                                    ) {
                                        // Label colour follows the same selected test as the
                                        // border, so a selected chip has text and outline in
                                        // PrimaryColor.
                                        Text(
                                            text = reason,
                                            color = if (selectedReason.value == reason) PrimaryColor
                                            else MaterialTheme.colorScheme.onBackground,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = AppFontFamily
                                        )
                                    }
                                }
                            }
                            // Submit is shown whether or not a chip is selected. What it does with
                            // the current selectedReason is up to SubmitReasonClickHandler.
                            PrimaryButton(
                                text = "Submit",
                                onClick = SubmitReasonClickHandler(
                                    reviewHelper,
                                    navigator,
                                    activity,
                                    context,
                                    selectedReason,
                                    rating,
                                    step,
                                    shouldFinish
                                ),
                                contentModifier = Modifier.padding(vertical = 14.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                containerColor = PrimaryColor,
                                cornerRadius = 12,
                                fontSize = 16
                            )
                        }
                        else -> {
                            // Below 1 star the only action is Remind me later. Picking a star on
                            // the bar moves the dialog into one of the two branches above.
                            Text(
                                text = "Remind me later",
                                modifier = Modifier
                                    .padding(vertical = 18.dp)
                                    .noRippleClickable(RemindLaterClickHandler(reviewHelper, onDismiss)),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            // The thank-you screen. It has no buttons and ends only through the delayed coroutine
            // below.
            1 -> {
                // Keyed on Unit, the coroutine starts once when step 1 enters composition, and
                // recompositions do not restart it. It waits 2500 ms, then calls onDismiss, and
                // finishes activity if shouldFinish is true at that moment. Leaving step 1 earlier
                // cancels it.
                LaunchedEffect(Unit) {
                    ReviewDismissCoroutine(onDismiss, activity, shouldFinish).run()
                }
                Column(
                    Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This cut is at 3, not at 4 as in step 0. A rating of 3.5 therefore shows the
                    // dog image and the second message here.
                    if (rating.value <= 3) {
                        AsyncImage(
                            model = R.drawable.plan_confirmation_tick_icon,
                            contentDescription = "review img",
                            modifier = Modifier
                                .size(90.dp)
                                .padding(vertical = 16.dp)
                        )
                    } else {
                        AsyncImage(
                            model = R.drawable.img_dog,
                            contentDescription = "review img",
                            modifier = Modifier
                                .width(213.dp)
                                .height(164.dp)
                                .padding(vertical = 16.dp)
                        )
                    }
                    Text(
                        text = "Thank you for your review",
                        color = PrimaryColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 27.sp
                    )
                    // Uses the same <= 3 test as the image above, so the image and the message
                    // always match.
                    Text(
                        text = if (rating.value <= 3) "We will try to improve and provide a\nbetter experience"
                        else "You have just helped millions of dog\nparents",
                        modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Lets callers write ReviewContentLambda(...)() inside a composable, as ReviewSurfaceLambda
     * does, while ReviewContent stays private.
     */
    @Composable
    operator fun invoke() {
        ReviewContent()
    }

}
