package app.lanvaro

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

/**
 * Label of the second dropdown item.
 * Reads [state]; picks "Edit Post" if owner, "Block" otherwise.
 */
@Composable
internal fun EditOrBlockLabelContent(state: MutableState<Boolean>) {
    // Same flag as EditOrBlockMenuClickAction, so owners see and get edit, and others see and get
    // block.
    val title = if (state.value) "Edit Post" else "Block"
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontFamily = AppFonts.sansFamily
    )
}
