/*
 * Draws a question sheet with a title row, a close icon, a tall text field and an "Add to post"
 * button. The typed text lives in remembered state seeded from the text parameter. The close icon
 * only calls dismiss, and the button only hands the current text to onClick, so closing the sheet
 * after submitting is up to the caller.
 */
package app.askdialog

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R

@Composable
fun AskQuestionSheet(dismiss: () -> Unit, onClick: (String) -> Unit, text: String? = null) {
    Column(modifier = Modifier.padding(20.dp)) {
        // A Box with full width lets the title sit centered while the close icon is pinned to the
        // end of the same row without pushing the title aside.
        Box(modifier = Modifier.padding(top = 10.dp).fillMaxWidth()) {
            Text(
                "Ask A Question",
                modifier = Modifier.align(Alignment.TopCenter),
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 25.sp

            )
            Icon(
                painterResource(R.drawable.ic_cross),
                "Close",
                modifier = Modifier
                    .clickable { dismiss() }
                    .align(Alignment.CenterEnd)
            )

        }
        Text(
            "Your Question:",
            modifier = Modifier.padding(top = 44.dp),
            fontFamily = AppFonts.sansFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 17.sp
        )
        // remember keeps the typed text across recompositions and reads text only on first
        // composition, so a later change to the text argument does not reset the field. A null
        // text becomes an empty string, which lets the placeholder show.
        var promptTextState = remember { mutableStateOf(text ?: "") }
        var promptText = promptTextState.value

        // The field shows only what is in state, so onValueChange must write the new value back or
        // typing would have no visible effect. The fixed 276.dp height makes it a multiline box
        // rather than a single row.
        TextField(value = promptText, onValueChange = { promptTextState.value = it }, modifier = Modifier
            .padding(top = 15.dp)
            .fillMaxWidth()
            .height(276.dp), colors = TextFieldDefaults.textFieldColors(focusedIndicatorColor = AppColors.primaryNeutral05), placeholder = AskQuestionComposables.promptText, )

        // The click reads promptTextState.value at tap time, so onClick gets the latest typed
        // text. For example, seeding with "Hi" and typing "!" submits "Hi!".
        LabeledButton("Add to post", onClick = {onClick(promptTextState.value)}, textModifier = Modifier.padding(vertical = 12.dp), modifier = Modifier.padding(horizontal = 15.dp, vertical = 15.dp).fillMaxWidth())
    }
}
