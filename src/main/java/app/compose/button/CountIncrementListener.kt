/*
 * Builds a click handler that adds one to the shared count state and then calls onToggle(true).
 */
package app.compose.button

import androidx.compose.runtime.MutableState

fun CountIncrementListener(countState: MutableState<Int>, onToggle: (Boolean) -> Unit): () -> Unit =
    {
        var count = countState.value
        countState.value =
            count + 1
        onToggle(
            true,
        )
    }
