package shopui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import theme.AppColors

/**
 * The back arrow drawn inside the shop screens' top-bar IconButton.
 */
val backIconContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back", tint = AppColors.text)
}
