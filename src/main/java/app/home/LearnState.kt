/*
 * Emits an empty spacer whose height comes from learnState. Changing that state's value recomposes
 * this spacer and resizes the gap.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LearnState(learnState: MutableState<Dp>) {
    Spacer(modifier = Modifier.height(learnState.value))
}
