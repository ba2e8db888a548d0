/*
 * Draws a progress bar of equal bars, filling those up to the current step, and gives the whole
 * row one label for screen readers.
 */
package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * A row of [total] bars in which the first [step] are filled: where the user is in a multi-screen
 * flow.
 */
@Composable
fun StepIndicator(step: Int, total: Int, modifier: Modifier = Modifier) {
    // Screen readers read the row as one label, e.g. step 2 of total 4 reads "Step 2 of 4".
    Row(
        modifier.fillMaxWidth().semantics { contentDescription = "Step $step of $total" },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Indices start at 1, so step 0 fills nothing, a step above total fills every bar, and a
        // total below 1 draws no bars.
        for (index in 1..total) {
            Box(
                Modifier.weight(1f).height(4.dp)
                    .background(if (index <= step) AppColors.progressColor else AppColors.progressTrack, RoundedCornerShape(2.dp))
            )
        }
    }
}
