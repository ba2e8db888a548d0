/*
 * A composable lambda written as a class, which draws a back button and hands its click to a
 * NavigateHomeOrFinish built from the three constructor values.
 */
package app.walking.ui

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.di.BaseActivity

class CheckoutScaffoldContent(
    private val enabled: Boolean,
    private val context: Context,
    private val callbacks: BaseActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new NavigateHomeOrFinish is built on each composition, and the tinted back icon from
        // WalkerFlowComposables is shown as the button content.
        IconButton(
            onClick = NavigateHomeOrFinish(enabled, context, callbacks),
            content = WalkerFlowComposables.backIconTintedLambda
        )
    }
}
