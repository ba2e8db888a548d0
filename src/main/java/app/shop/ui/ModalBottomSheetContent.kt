package app.shop.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Empty sheet content
val ModalBottomSheetContent: @Composable ColumnScope.() -> Unit = {
}
