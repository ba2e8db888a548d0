/*
 * Holds a question's text with its own observable upvote and downvote flags, both starting false.
 */
package app.walks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class QuestionItem(
    val text: String,
    val upvote: MutableState<Boolean> = mutableStateOf(value = false),
    val downvote: MutableState<Boolean> = mutableStateOf(value = false)
)
