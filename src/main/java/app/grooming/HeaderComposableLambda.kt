/*
 * Holds one lazy-list item lambda that draws an indeterminate progress spinner centred in a
 * fixed-size box.
 */
package app.grooming

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors.progressColor as IndicatorColor

internal object HeaderComposableLambda {
    /**
     * Size is set before padding, so the 249 by 181 dp box leaves a centred 225 by 157 dp area for
     * the spinner.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.width(249.dp).height(181.dp).padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = IndicatorColor)
        }
    }
}
