/*
 * Exposes two composable lambdas as properties for use as slot content. One draws a 26 dp
 * direction icon with the "Location" content description and the design-token tint. The other
 * emits nothing.
 */
package app.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.fonts.DesignTokens
import com.app.sploot.R

object EventScreenComposables {
    val locationRowComposable: @Composable () -> Unit = { LocationRowContent() }

    @Composable
    private fun LocationRowContent() {
        Icon(
            painter = painterResource(R.drawable.ic_direction),
            contentDescription = "Location",
            modifier = Modifier
                .size(26.dp),
            tint = DesignTokens.iconTint
        )
    }

    val emptyComposable: @Composable () -> Unit = { EmptyComposable() }

    @Composable
    private fun EmptyComposable() {
    }
}
