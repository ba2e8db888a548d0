package app.lanvaro

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

/**
 * Label of the first dropdown item.
 * Reads [state]; picks "Delete Post" if owner, "Report" otherwise.
 */
@Composable
internal fun ReportMenuLabelContent(state: MutableState<Boolean>) {
    // The same flag drives ReportMenuClickAction, so this label and the click behaviour switch
    // together.
    val title = if (state.value) "Delete Post" else "Report"
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontFamily = AppFonts.sansFamily
    )
}
