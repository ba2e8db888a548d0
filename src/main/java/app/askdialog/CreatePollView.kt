/*
 * Renders a form for composing a poll: a question field, two to four option fields and a submit
 * button. Its state lives in four remembered values seeded from an optional existing model. The
 * count value decides how many option rows the LazyColumn draws, so it is moved in step with the
 * options list whenever a row is added or removed. On submit the form either shows an error that
 * hides itself after two seconds, or hands a new PollModel holding the question and the non-empty
 * options to onClick. PollOptionRow pairs each option field with a delete icon, and
 * PollOptionTextField draws that field with a numbered placeholder.
 */
package app.askdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.torvavik.screens.lanvaro.model.PollModel
import components.PrimaryButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.accentColor
import theme.AppFontFamily as appFontFamily

@Composable
fun CreatePoll(dismiss : ()-> Unit, onClick : (PollModel) -> Unit, model: PollModel? = null) {
    // Seeded only once from model, because remember has no keys here, so passing a different model
    // later does not reset the form.
    var question by remember { mutableStateOf(model?.ques ?: "") }
    // Copies the model's options into a new mutable list; without a model the form starts with two
    // blank options.
    var options by remember { mutableStateOf(model?.options?.toMutableList() ?: mutableListOf("", "")) }
    // Must match options.size, because items(count) reads options[index] directly; a model with
    // three options gives a count of 3 and rows 0 to 2.
    var count by remember { mutableStateOf(model?.options?.size ?: 2) }
    var showError by remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(20.dp)) {

        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "Add a poll",
                modifier = Modifier.align(Alignment.TopCenter),
                fontSize = 25.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // Closing only calls dismiss, so whatever was typed is not reported.
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = "Close",
                modifier = Modifier
                    .clickable { dismiss() }
                    .align(Alignment.CenterEnd)
            )
        }
        Text(
            text = "Your Question:",
            modifier = Modifier.padding(top = 44.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        TextField(
            value = question,
            onValueChange = {
                question = it
            },
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth(),
            placeholder = {
                Text(text = "Question")
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(focusedIndicatorColor = accentColor)
        )
        // Thin divider line between the question and the options
        Row(
            modifier = Modifier
                .padding(top = 21.dp)
                .fillMaxWidth()
                .height(2.dp)
                .background(Color(0x1A000000))
        ) {
        }
        // Typing in a row replaces the whole list with an edited copy, and that new list is the
        // state write that redraws the row.
        LazyColumn(
            modifier = Modifier
                .padding(top = 21.dp)
                .fillMaxWidth(),
            content = {
                items(count) { index ->
                    PollOptionRow(
                        index = index,
                        option = options[index],
                        onValueChange = { options = options.toMutableList().apply { set(index, it) } },
                        remove = { if (count > 2) {
                            // Removal is refused at two options. The list is changed in place
                            // here, so the count decrement is this branch's state write.
                            options.removeAt(index)
                            count--
                        } }
                    )
                }
            }
        )


        // The link is shown only while there are fewer than four options, so it disappears once
        // the fourth option is added.
        if (count < 4) {
            Text(
                text = "Add Option",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable {
                        // Adds a blank entry only while the list holds at most three, keeping the
                        // total at four or fewer.
                        if (options.size <= 3) {
                            options.add("")
                            count++
                        }
                    },
                color = accentColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
        }
        // Validation counts only non-empty strings: options of Yes, blank and No pass with two,
        // while Yes and blank fail. A whitespace-only entry still counts as filled.
        PrimaryButton(
            text = "Add to post",
            onClick = {
                if (options.filter { it.isNotEmpty() }.size < 2 || question.isEmpty()) {
                    showError = true
                } else {
                    onClick(
                        PollModel().apply {
                            ques = question
                            // Blank entries are dropped and the remaining options keep their
                            // order.
                            this.options = options.filter { it.isNotEmpty() }
                        }
                    )
                }
            },
            contentModifier = Modifier.padding(vertical = 12.dp),
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 15.dp)
                .fillMaxWidth()
        )
        val scope = rememberCoroutineScope()
        // When the question is empty, its message is shown first, even if the options are also
        // short.
        if (showError) {
            Text(
                text = if (question.isEmpty()) "Question cannot be empty" else "Minimum 2 options required",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
            // Hide the error message again after two seconds
            LaunchedEffect(true) {
                // The effect runs each time this branch enters composition. Setting showError to
                // false removes the branch, so the next failed submit starts a fresh two-second
                // timer.
                scope.launch {
                    delay(2000)
                    showError = false
                }
            }
        }

    }
}
/**
 * Gives the option field all leftover width beside a delete icon; the minimum-count rule is left
 * to the remove callback.
 */
@Composable
fun PollOptionRow(
    index: Int,
    option: String,
    onValueChange: (String) -> Unit,
    remove : ()-> Unit
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PollOptionTextField(
            modifier = Modifier.weight(1f),
            index = index,
            option = option,
            onValueChange = onValueChange
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_delete_black),
            contentDescription = "Delete option",
            modifier = Modifier
                .padding(vertical = 22.dp)
                .padding(start = 22.dp)
                .clickable {
                    remove()
                },
        )
    }
}

/**
 * The placeholder numbers options from one, so index 0 shows Option 1; edits are passed straight
 * up to the caller's list.
 */
@Composable
fun PollOptionTextField(modifier: Modifier, index: Int, option: String, onValueChange: (String) -> Unit) {
    TextField(
        value = option,
        onValueChange = {
            onValueChange(it)
        },
        modifier = modifier.padding(bottom = 12.dp),
        placeholder = {
            Text(
                text = "Option ${index + 1}",
                color = Color(0xFF909090),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(focusedIndicatorColor = accentColor)
    )
}
