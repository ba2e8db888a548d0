/*
 * Wraps ReviewContentLambda in a padded Material Surface with rounded corners, passing every
 * constructor argument through unchanged and in the same order. The content lambda builds a new
 * ReviewContentLambda on each composition, so any state that must last has to live in the
 * MutableState objects passed in.
 */
package app.addons

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs

class ReviewSurfaceLambda(
    private val step: MutableState<Int>,
    private val rating: MutableState<Float>,
    private val reviewHelper: AnalyticsTracker,
    private val context: Context,
    private val activity: Activity,
    private val navigator: SharedPrefs,
    private val shouldFinish: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val reasons: List<String>,
    private val selectedReason: MutableState<String>,
) {

    @Composable
    operator fun invoke() {
        // The padding comes before the Surface's own shape and colour, so the 16dp acts as an
        // outer margin around the rounded 16dp-corner card, not as space inside it.
        Surface(
            modifier = Modifier
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
            content = {
                ReviewContentLambda(
                    step,
                    rating,
                    reviewHelper,
                    context,
                    activity, navigator,
                    shouldFinish,
                    onDismiss,
                    reasons,
                    selectedReason
                )()
            }
        )
    }
}
