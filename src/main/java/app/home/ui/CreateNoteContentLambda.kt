/*
 * Draws a full-width note text field that shows the current value of a shared text state and hands
 * edits to a handler built from that state. It also attaches the given focus requester so other
 * code can move focus into the field.
 */
package app.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * Note text field of the CreateNote screen, with transparent background
 * and indicators.
 */
internal class CreateNoteContentLambda(
    private val context: FocusRequester,
    private val data: MutableState<TextFieldValue>
) {
    @Composable
    operator fun invoke() {
        // Reading the state here makes this composable recompose whenever the stored text value
        // changes.
        val value = data.value
        // Every indicator colour is transparent, so no underline shows in any state, and disabled
        // text keeps the enabled text colour.
        val colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colorScheme.onTertiary,
            disabledTextColor = MaterialTheme.colorScheme.onTertiary,
            backgroundColor = Color.Transparent,
            cursorColor = AppColors.accent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
        // The handler is remembered with data as its key, so it is rebuilt only when a different
        // state object is passed. The two paddings add up to 10dp on each side, 16dp above and
        // 100dp below.
        TextField(
            value = value,
            onValueChange = remember(data) { NoteTextChangeLambda(data) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(context)
                .padding(horizontal = 10.dp)
                .padding(top = 16.dp, bottom = 100.dp),
            placeholder = CreateNoteSingletons.placeholder,
            colors = colors
        )
    }
}
