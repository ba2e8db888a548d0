package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.design.fonts.AppColors

/** The thin line between the rows of a details card. */
@Composable
fun SectionDivider() {
    HorizontalDivider(thickness = 0.5.dp, color = AppColors.divider)
}
