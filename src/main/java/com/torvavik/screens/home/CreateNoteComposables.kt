/*
 * Provides the note editor's composables: the top bar, the save button, the title field and the
 * body field. Both fields share transparent, borderless colours. The bars reach back into the
 * editor by casting the given context, so they work only inside CreateNote. The title field keeps
 * its own text state and reports each change, while the body field edits a state the caller owns.
 * Saving runs through CreateNote.saveNote, and the caller turns the button back on through
 * isEnabled.
 */
package com.torvavik.screens.home

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.ui.CreateNoteAction

/** The editor's top bar: back, and the button that attaches an image. */
@Composable
fun TopActionButtons(context: Context) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The context must be an Activity, and back simply finishes it.
        IconButton(onClick = { (context as Activity).finish() }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onBackground)
        }
        Spacer(Modifier.weight(1f))
        // The cast throws ClassCastException unless the context is a CreateNote.
        IconButton(onClick = CreateNoteAction(context as CreateNote)) {
            Icon(Icons.Filled.AddPhotoAlternate, contentDescription = "Attach image", tint = MaterialTheme.colorScheme.onBackground)
        }
    }
}

/** The editor's save button; it stays off while a save is under way, until an error turns it back on. */
@Composable
fun BottomActionButtons(isEnabled: MutableState<Boolean>, context: Context) {
    // A new note starts with isEnabled false too, so the button goes off only once it is tapped.
    val saving = remember { mutableStateOf(false) }
    // Before the first tap saving is false, so the button is on whatever isEnabled holds. The tap
    // sets saving true and isEnabled false, which turns it off. Only a caller setting isEnabled
    // true turns it on again, since saving is never reset.
    Button(
        onClick = {
            saving.value = true
            isEnabled.value = false
            (context as CreateNote).saveNote()
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !saving.value || isEnabled.value,
    ) {
        Text("Save note")
    }
}

/** The note's title line. */
@Composable
fun AddTitleTextField(title: String, onChange: (String) -> Unit, isDark: Boolean) {
    // The state is seeded once from title, so later title values passed in do not replace what the
    // field shows.
    val state = remember { mutableStateOf(title) }
    TextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onChange(it)
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        placeholder = { Text("Title", fontSize = 20.sp) },
        textStyle = MaterialTheme.typography.titleLarge,
        colors = noteFieldColors(isDark),
        singleLine = true,
    )
}

/** The note's text; each edit is handed to [onComplete]. */
@Composable
fun AddNotes(
    isDark: Boolean,
    value: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    modifier: Modifier,
    onComplete: (String) -> Unit,
) {
    // Only the plain text goes to onComplete, while the selection and composition stay in value.
    TextField(
        value = value.value,
        onValueChange = {
            value.value = it
            onComplete(it.text)
        },
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester).padding(horizontal = 10.dp),
        placeholder = { Text("Write your note") },
        colors = noteFieldColors(isDark),
    )
}

/**
 * Container and underline are transparent in every state, so only the text shows. The text is
 * white when isDark is true and black otherwise.
 */
@Composable
private fun noteFieldColors(isDark: Boolean) = TextFieldDefaults.colors(
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    focusedTextColor = if (isDark) Color.White else Color.Black,
    unfocusedTextColor = if (isDark) Color.White else Color.Black,
)
