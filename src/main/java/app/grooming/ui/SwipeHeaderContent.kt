/*
 * Composes HeaderLabels with the five labels in the same order, moving modifier to the first
 * argument.
 */
package app.grooming.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SwipeHeaderContent(
    firstLabel: String,
    secondLabel: String,
    thirdLabel: String,
    fourthLabel: String,
    fifthLabel: String,
    modifier: Modifier
) = HeaderLabels(
    modifier,
    firstLabel,
    secondLabel,
    thirdLabel,
    fourthLabel,
    fifthLabel
)
