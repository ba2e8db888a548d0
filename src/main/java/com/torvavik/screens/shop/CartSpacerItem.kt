/*
 * Draws a full-width blank item in a lazy list whose height follows a shared Dp state, so it
 * resizes when that state changes.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CartSpacerItem(
    private val cartRowState: MutableState<Dp>
) {

    @Composable
    fun LazyItemScope.CartSpacer() {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = (cartRowState.value.value + 60).dp)
        )
    }
}
