package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.fonts.AccentColor

/** One dot of a step indicator: filled with the accent once its step is reached. */
@Composable
fun StepIndicatorDot(reached: Boolean) {
    Box(
        modifier = Modifier
            .size(8.dp)
            .background(if (reached) AccentColor else MaterialTheme.colorScheme.surfaceVariant, CircleShape)
    )
}
