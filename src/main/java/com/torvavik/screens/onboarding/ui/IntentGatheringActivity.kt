/*
 * Shows an onboarding screen that asks the user which of two fixed statements describes them, then
 * passes the chosen statement on when Continue is pressed. A banner image sits at the top, and a
 * rounded sheet overlaps it holding a heading, one pill per option and the Continue button. The
 * selection is one text state held in renderContent and shared by every pill: a tap writes the
 * pill's text into it, and each pill compares its own text against it to decide how it is
 * coloured.
 */
package com.torvavik.screens.onboarding.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import coil.compose.AsyncImage
import com.app.sploot.R
import app.compose.button.LabeledButton
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * Screen that collects the user's choice and hands it to IntentChoiceHandler when Continue is
 * tapped.
 */
class IntentGatheringActivity : BaseActivity() {

    var restored: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole UI is Compose content, so the screen has no XML layout.
        setContent { renderContent() }
    }

    @Composable
    fun renderContent() {
        // Starts matching no option, so no pill is highlighted until a tap. Plain remember keeps
        // the choice across recompositions but not across a configuration change that recreates
        // the activity.
        val selected = remember { mutableStateOf("") }
        // The option texts double as their identifiers: the selection state stores the text
        // itself, so changing a label also changes the value that reaches the handler.
        val options = listOf(
            "Thinking about getting a dog",
            "Already have a dog"
        )

        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = R.drawable.onboarding_main_banner,
                contentDescription = "Main img",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(250.dp),
                contentScale = ContentScale.Crop
            )
            // A 230dp top padding over the 250dp banner makes the sheet overlap the image by 20dp,
            // so the rounded top corners are drawn over the picture.
            Surface(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 230.dp)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                elevation = 5.dp
            ) {
                Column {
                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    ) {
                        // Thin vertical bar beside the heading
                        Spacer(
                            modifier = Modifier
                                .height(50.dp)
                                .width(2.dp)
                                .padding(top = 15.dp)
                                .background(AppColors.Subtitle)
                                .clip(RoundedCornerShape(20.dp))
                        )
                        Column(modifier = Modifier.padding(start = 20.dp)) {
                            Text(
                                text = "Tell us more about how we can help you",
                                color = AppColors.Subtitle,
                                fontSize = 25.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.sansFamily
                            )
                            Text(
                                text = "Choose an option that represents you best.",
                                fontSize = 17.sp,
                                fontFamily = AppFonts.sansFamily,
                                modifier = Modifier.padding(top = 15.dp)
                            )
                        }
                    }
                    // Every pill reads selected.value, so a tap recomposes them all and moves the
                    // highlight. Two options with identical text would both light up, because
                    // equality is by text.
                    options.forEach {
                        renderOption(
                            selectedOption = (selected.value == it),
                            onClick = { id -> run { selected.value = id } },
                            text = it
                        )
                    }
                    // The weighted spacer takes the leftover height and pushes the Continue button
                    // to the bottom of the sheet.
                    Spacer(modifier = Modifier.weight(1f))
                    // A new IntentChoiceHandler is built on each tap and invoked right away with
                    // the current text. If nothing was chosen, it still runs and receives the
                    // initial value.
                    LabeledButton(
                        text = "Continue",
                        onClick = { IntentChoiceHandler(this@IntentGatheringActivity, selected)(selected.value) },
                        textModifier = Modifier.padding(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 50.dp)
                    )
                }
            }
        }
    }


    /**
     * Draws one selectable pill and reports its own text through onClick; it keeps no state, so
     * its highlight comes entirely from selectedOption.
     */
    @Composable
    fun renderOption(selectedOption: Boolean, onClick: (String) -> (Unit), text: String) {
        // Passing this source with a null indication removes the ripple, so the colour swap below
        // is the only visual feedback of a tap.
        val interactionSource = remember { MutableInteractionSource() }
        // The colours invert on selection: a chosen pill gets a white background with
        // AppColors.Unselected text, while an unchosen one uses AppColors.Unselected as its
        // background.
        val textColor = if (selectedOption) AppColors.Unselected else AppColors.UnselectedText
        val backgroundColor = if (selectedOption) Color.White else AppColors.Unselected

        // RoundedCornerShape(100) takes a percentage, and corners that large round each pill's
        // ends fully.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 45.dp, top = 20.dp, end = 45.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onClick(text) },
            shape = RoundedCornerShape(100),
            color = backgroundColor,
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }
    }
}
