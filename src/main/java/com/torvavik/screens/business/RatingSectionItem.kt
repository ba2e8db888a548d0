/*
 * Renders one lazy-list section where the user rates and reviews the current business. The star
 * bar and the text field write straight into the caller's ratingState and reviewTextState through
 * setter callbacks, so the caller owns the draft and recomposition shows each change. Pressing the
 * post button packs both values and the user ids into a string map. The map goes through the
 * activity's publicUserViewModel, and the reply is handed to LoadUserDataHandler, which reloads
 * testimonials and shows a toast.
 */
package com.torvavik.screens.business

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.app.sploot.R
import rating.RatingBar
import rating.RatingBarStyle
import theme.AppColors
import app.design.fonts.AppFonts
import java.util.Locale

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item;
 * dialogVisibleState is not read here and is only forwarded to the post handler.
 */
@Composable
fun LazyItemScope.RatingSectionItem(
    reviewTextState: MutableState<String>,
    ratingState: MutableState<Float>,
    dialogVisibleState: MutableState<Boolean>,
    activity: BusinessListingActivity
) {

    // Both heading icons and the bottom divider share this colour, so changing it restyles all
    // three.
    val selectedColor = AppColors.secondary

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 15.dp, end = 16.dp)
    ) {


        Row(

            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_vote),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint =  selectedColor
            )
            // The business name is read from the activity on each recomposition.
            Text(
                text = "Rate ${activity.business.name}",
                modifier = Modifier.padding(start = 10.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )

        }

        Row(
            modifier = Modifier.padding(top = 12.dp)
        ) {

            // Shows the current rating and writes every change back into ratingState; hover
            // changes are ignored.
            RatingBar(
                rating = ratingState.value,
                starSize = 20.dp,
                starSpacing = 2.dp,
                style = RatingBarStyle.Default,
                painterEmpty = painterResource(R.drawable.star_background),
                painterFilled = painterResource(R.drawable.star_foreground),
                onRatingChange = RatingStateSetter(ratingState),
                onHoverChange = NoOpFloatConsumer
            )

            // This uses the default locale, so a rating of 3.5 may show as 3,5 here while the
            // request below always sends 3.5.
            Text(
                text = "%.1f".format(ratingState.value),
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
        }


        // Review Heading with Icon
        Row(

            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(top = 15.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_comment),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint =  selectedColor
            )
            Text(
                text = "Review",
                modifier = Modifier.padding(start = 10.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
        }

        // Multi-line and capped at 100dp tall; each keystroke replaces reviewTextState through
        // StringStateSetter, and the placeholder names the business.
        OutlinedTextField(
            value = reviewTextState.value,
            onValueChange = StringStateSetter(reviewTextState),
            modifier = Modifier
                .padding(top = 15.dp)
                .heightIn(max = 100.dp)
                .fillMaxWidth(),
            placeholder = { SubtitleComposable(activity) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = false,
            colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = AppColors.accent)
        )

        // The click builds a map with rating, testimonial, userId and testimonialBy keys. The
        // rating uses Locale.US so the decimal mark is always a dot, so 4f is sent as "4.0". A
        // null userId or newUser id is sent as the text "null" through toString. Each click calls
        // getTestimonial and observes its result with a new LoadUserDataHandler.
        Button(
            onClick = {
                val requestBody = HashMap<String,String>()
                requestBody["rating"] = "%.1f".format(Locale.US, ratingState.value).toString()
                requestBody["testimonial"] = reviewTextState.value
                requestBody["userId"] = activity.userId.toString()
                requestBody["testimonialBy"] = activity.newUser?.id.toString()
                activity.publicUserViewModel.getTestimonial(requestBody!!).observe(activity, Observer(LoadUserDataHandler(activity, dialogVisibleState)))
            },
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, AppColors.primary),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary, contentColor = Color.White)
        ) {
            postButton()

        }

        // Padding comes before height and background, so only the inner 1dp strip is coloured,
        // with 10dp of space above and below it.
        Spacer(
            modifier = Modifier
                .padding(vertical = 10.dp, horizontal = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    selectedColor
                )
        )
    }
}
